/*
 * Drives the punch screen by sending server requests through HttpRequestManager and passing each
 * result to the PunchControl view held in mView. Each public method builds a request with a
 * CommonSubscriber bound to the view, registers the returned handle through add, and calls one
 * view callback on success. Only punchCheck and punch override errorInfo to send failures to the
 * view; the rest rely on CommonSubscriber's default handling. readTaskWorkNote and getPieceUnits
 * start a second request inside the first one's success callback, so the second never starts if
 * the first fails.
 */
package com.brarito.person.service.persenter;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.PunchControl;
import com.brarito.person.service.entity.DictionaryVO;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.Punch;
import com.brarito.person.service.entity.ReadWorkNoteState;
import com.brarito.person.service.entity.TaskWorkNoteDTO;
import com.brarito.person.service.entity.User;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 打卡逻辑处理
 */
public class PunchPresenter extends RxPresenter<PunchControl.View> implements PunchControl.Presenter {

    /**
     * Empty constructor for dependency injection; mView is not assigned here, yet every callback
     * below dereferences it.
     */
    @Inject
    public PunchPresenter() {
    }

    /**
     * 获取服务器时间
     */
    @Override
    public void getSystemTime() {
        add(HttpRequestManager.getInstance().currentTime(new CommonSubscriber<Long>(mView) {

            @Override
            protected void onAnalysisNext(Long t) {
                mView.systemTime(t);
            }
        }));
    }

    /**
     * 打卡校验
     */
    @Override
    public void punchCheck(Punch punch) {
        add(HttpRequestManager.getInstance().punchCheck(punch, new CommonSubscriber<Punch>(mView) {

            @Override
            protected void onAnalysisNext(Punch t) {
                // A success with a null body counts as a failure, so the view gets the same
                // punchCheckFailed callback as for a server error, with a fixed retry-later
                // message.
                if (t == null) {
                    mView.punchCheckFailed("网络波动，请稍后重试");
                } else {
                    mView.punchCheckSuccess(t);
                }
            }

            @Override
            protected void errorInfo(String errorMessage) {
                mView.punchCheckFailed(errorMessage);
            }
        }));
    }

    /**
     * 点击打卡
     */
    @Override
    public void punch(Punch punch) {
        add(HttpRequestManager.getInstance().punch(punch, new CommonSubscriber<String>(mView) {

            @Override
            protected void onAnalysisNext(String t) {
                // The event goes out before the view callback, on the punch_success tag, with an
                // empty string as its payload.
                RxBus.get().post("punch_success", "");
                // The view gets back the Punch it passed in, together with the server's string
                // result.
                mView.punchSuccess(punch, t);
            }

            @Override
            protected void errorInfo(String errorMessage) {
                mView.punchFailed(errorMessage);
            }
        }));
    }

    /**
     * 校验打卡异常
     *
     * @param talentId  人员ID
     * @param punchDate 打卡时间
     */
    @Override
    public void checkPunchAbnormal(String talentId, String punchDate) {
        add(HttpRequestManager.getInstance().checkPunchAbnormal(talentId, punchDate, new CommonSubscriber<Boolean>(mView) {

            @Override
            protected void onAnalysisNext(Boolean t) {
                // The Boolean is passed on as is, so a null body reaches the view as null.
                mView.punchAbnormal(t);
            }
        }));
    }

    /**
     * 是否需要阅读工作记录
     *
     * @param talentId       人员ID
     * @param customerId     客户ID
     * @param customerName   客户名称
     * @param projectId      项目ID
     * @param scheduledDates 排班时间串
     */
    @Override
    public void isNeedReadWorkNote(String talentId, String customerId, String customerName, String projectId, String scheduledDates) {
        add(HttpRequestManager.getInstance().isNeedReadWorkNote(talentId, customerId, customerName, projectId, scheduledDates, new CommonSubscriber<ReadWorkNoteState>(mView) {
            @Override
            protected void onAnalysisNext(ReadWorkNoteState t) {
                mView.needReadWorkNote(t);
            }
        }));
    }

    /**
     * 获取工作记录
     *
     * @param talentId       人员ID
     * @param customerId     客户ID
     * @param scheduledDates 排班时间
     */
    @Override
    public void getTaskWorkNote(String talentId, String customerId, String scheduledDates) {
        add(HttpRequestManager.getInstance().getTaskWorkNote(talentId, customerId, scheduledDates, new CommonSubscriber<TaskWorkNoteDTO>(mView) {
            @Override
            protected void onAnalysisNext(TaskWorkNoteDTO t) {
                mView.taskWorkNote(t);
            }
        }));
    }

    /**
     * 阅读工作记录
     *
     * @param talentId          人员ID
     * @param customerId        客户ID
     * @param scheduledDates    排班时间
     * @param remoteReadAddress 远程阅读
     * @param imageUrl          手写图片(现场阅读)
     */
    @Override
    public void readTaskWorkNote(String talentId, String customerId, String scheduledDates, String remoteReadAddress, String imageUrl) {
        //没有图片时直接提交，否则先上传图片再提交
        if (TextUtils.isEmpty(imageUrl)) {
            // No image: the note is marked read at once, with null as the image argument.
            add(HttpRequestManager.getInstance().readWorkNote(talentId, customerId, scheduledDates, remoteReadAddress, null, new CommonSubscriber<Object>(mView) {
                @Override
                protected void onAnalysisNext(Object t) {
                    mView.readTaskWorkNoteSuccess();
                }
            }));
        } else {
            // With an image, the upload comes first and its returned string u replaces the local
            // imageUrl in the readWorkNote call, so readTaskWorkNoteSuccess fires only after both
            // requests succeed.
            add(HttpRequestManager.getInstance().uploadImage(imageUrl, new CommonSubscriber<String>(mView) {

                @Override
                protected void onAnalysisNext(String u) {
                    add(HttpRequestManager.getInstance().readWorkNote(talentId, customerId, scheduledDates, remoteReadAddress, u, new CommonSubscriber<Object>(mView) {
                        @Override
                        protected void onAnalysisNext(Object t) {
                            mView.readTaskWorkNoteSuccess();
                        }
                    }));
                }
            }));
        }
    }

    /**
     * 获取计件单位
     *
     * @param customerId 客户ID
     */
    @Override
    public void getPieceUnits(final String customerId) {

        // The built-in pieceUnit dictionary is fetched first, and the customer's own units are
        // requested only inside its success callback, so dictionary units always come before
        // customer units in the list.
        add(HttpRequestManager.getInstance().getByCodeAndLevelUsingGET("pieceUnit", customerId, new CommonSubscriber<List<DictionaryVO>>(mView) {
            @Override
            protected void onAnalysisNext(final List<DictionaryVO> customerPositions) {
                //获取客户配置的计件单位
                add(HttpRequestManager.getInstance().listCusDictionary("pieceUnit", customerId, new CommonSubscriber<List<DictionaryVO>>(mView) {
                    @Override
                    protected void onAnalysisNext(List<DictionaryVO> dictionaryVOS) {
                        // With 3 child nodes under the first dictionary entry and 2 customer
                        // entries, the list holds 5 units: the 3 dictionary ones with their own
                        // notes, then the 2 customer ones with the note "8,2".
                        ArrayList<LocalPriceUnit> priceUnits = new ArrayList<>();
                        if (customerPositions != null && !customerPositions.isEmpty()) {
                            //取第一个字典节点下的计件单位
                            for (DictionaryVO dictionaryVO : customerPositions.get(0).getSonNode()) {
                                LocalPriceUnit localPriceUnit = new LocalPriceUnit();
                                localPriceUnit.setDicName(dictionaryVO.getDicName());
                                // getDicVal must hold a decimal integer string, because
                                // Integer.valueOf throws NumberFormatException otherwise and no
                                // unit list reaches the view.
                                localPriceUnit.setDicVal(Integer.valueOf(dictionaryVO.getDicVal()));
                                localPriceUnit.setNote(dictionaryVO.getNote());
                                priceUnits.add(localPriceUnit);
                            }
                        }
                        // A null customer list is skipped, so the view still gets the dictionary
                        // units, or an empty list.
                        if (dictionaryVOS != null) {
                            //客户配置的计件单位，备注固定为 "8,2"
                            for (DictionaryVO dictionaryVO : dictionaryVOS) {
                                LocalPriceUnit localPriceUnit = new LocalPriceUnit();
                                localPriceUnit.setDicName(dictionaryVO.getDicName());
                                localPriceUnit.setDicVal(Integer.valueOf(dictionaryVO.getDicVal()));
                                localPriceUnit.setNote("8,2");
                                priceUnits.add(localPriceUnit);
                            }
                        }
                        // Called with a non-null list, which may be empty.
                        mView.pieceUnits(priceUnits);
                    }
                }));
            }
        }));
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserDetail() {
        add(HttpRequestManager.getInstance().baseInfo(new CommonSubscriber<User>(mView) {
            @Override
            protected void onAnalysisNext(User t) {
                //保存用户信息
                LoginUserManager.getInstance().saveLoginUserInfo(t);
            }
        }));
    }

    /**
     * Fetches the e-sign records for a customer binding and gives the list to the view unchanged.
     */
    @Override
    public void getBindCustomerSign(CustomerBindingEmp customerBindingEmp) {
        add(HttpRequestManager.getInstance().getBindCustomerSignList(customerBindingEmp, new CommonSubscriber<List<ESignBean>>(mView) {
            @Override
            protected void onAnalysisNext(List<ESignBean> eSignBeans) {
                mView.bindCustomerSign(eSignBeans);
            }
        }));
    }
}
