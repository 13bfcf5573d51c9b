/*
 * Handles the QR-code scan flow, sending each request through HttpRequestManager and reporting
 * back to the QrCodeScanControl view. Seven of the ten methods use CommonExtraDataSubscriber to
 * carry the scanned QrCodeEntity through the request, so the view callback gets the entity along
 * with the result. Five of those override errorInfo to send failures to attCheckfailed with that
 * entity. The two time checks compare server time with the entity's C value to reject stale codes.
 * quickBindCustomer builds its binding request locally from fixed values.
 */
package com.brarito.person.service.persenter;

import android.text.TextUtils;

import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.request.FastAddEmpToScheduling;
import com.brarito.person.service.control.QrCodeScanControl;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.QrCodeEntity;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.TalentSkill;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QrCodeScanPresenter extends RxPresenter<QrCodeScanControl.View> implements QrCodeScanControl.Presenter{

    @Inject
    public QrCodeScanPresenter() {
    }

    /**
     * 获取服务器时间
     */
    @Override
    public void getCurrentTime(final QrCodeEntity qrCodeEntity) {

        add(HttpRequestManager.getInstance().currentTime(new CommonExtraDataSubscriber<Long, QrCodeEntity>(mView, qrCodeEntity) {

            @Override
            protected void onAnalysisNext(Long t, QrCodeEntity qrCodeEntityNavi) {
                // An empty C skips the age check and counts as success; otherwise C must parse as
                // a long, since parseLong throws if it does not. The code is over when server time
                // minus C exceeds 30*60*1000 = 1,800,000. With t = 5,000,000 and C = 3,000,000 the
                // gap of 2,000,000 is over; a gap of exactly 1,800,000 still passes because the
                // test is strict.
                if (!TextUtils.isEmpty(qrCodeEntity.getC())) {
                    if (t - Long.parseLong(qrCodeEntity.getC()) > 30 * 60 * 1000) {
                        mView.currentTimeOver(qrCodeEntityNavi);
                    } else {
                        mView.currentTimeSuccess(qrCodeEntityNavi);
                    }
                } else {
                    mView.currentTimeSuccess(qrCodeEntityNavi);
                }
            }

            @Override
            protected void errorInfo(String errorMessage) {
                mView.attCheckfailed(errorMessage, qrCodeEntity);
            }
        }));
    }

    @Override
    public void getCurrentTimeAddFast(final QrCodeEntity qrCodeEntity) {
        // Unlike getCurrentTime, an empty C returns at once, with no server request.
        if (TextUtils.isEmpty(qrCodeEntity.getC())) {
            mView.currentTimeSuccessAddFast(qrCodeEntity);
            return;
        }
        add(HttpRequestManager.getInstance().currentTime(new CommonExtraDataSubscriber<Long, QrCodeEntity>(mView, qrCodeEntity) {

            @Override
            protected void onAnalysisNext(Long t, QrCodeEntity qrCodeEntityNavi) {
                // Uses the same strict 1,800,000 limit as getCurrentTime; within it, the fast-add
                // callback is used instead of currentTimeSuccess.
                if (t - Long.parseLong(qrCodeEntity.getC()) > 30 * 60 * 1000) {
                    mView.currentTimeOver(qrCodeEntity);
                } else {
                    mView.currentTimeSuccessAddFast(qrCodeEntityNavi);
                }

            }

            @Override
            protected void errorInfo(String errorMessage) {
                mView.attCheckfailed(errorMessage, qrCodeEntity);
            }
        }));
    }

    @Override
    public void qrCodeCheck(String qrCode, String customerId, final QrCodeEntity qrCodeEntity) {
        add(HttpRequestManager.getInstance().qrCodeCheck(qrCode, customerId, new CommonExtraDataSubscriber<Object, QrCodeEntity>(mView, qrCodeEntity) {
            @Override
            protected void onAnalysisNext(Object t, QrCodeEntity qrCodeEntityNavi) {
                // The response body is ignored; any success means the code passed.
                mView.qrCodeCheckSuccess(qrCodeEntityNavi);
            }

            @Override
            protected void errorInfo(String errorMessage) {
                mView.attCheckfailed(errorMessage, qrCodeEntity);
            }
        }));
    }

    @Override
    public void getCalDetail(String talentId, String customerId, String month, final QrCodeEntity qrCodeEntity) {
        add(HttpRequestManager.getInstance().calendar(talentId, customerId, month, new CommonExtraDataSubscriber<TalentCalenderDetail, QrCodeEntity>(mView, qrCodeEntity) {
            @Override
            protected void onAnalysisNext(TalentCalenderDetail t, QrCodeEntity qrCodeEntityNavi) {
                mView.calDetail(t, qrCodeEntityNavi);
            }

            @Override
            protected void errorInfo(String errorMessage) {
                mView.attCheckfailed(errorMessage, qrCodeEntity);
            }
        }));
    }

    @Override
    public void fastAddEmp(FastAddEmpToScheduling fastAddEmpToScheduling, final QrCodeEntity qrCodeEntity) {
        add(HttpRequestManager.getInstance().fastAddEmp(fastAddEmpToScheduling, new CommonExtraDataSubscriber<Object, QrCodeEntity>(mView, qrCodeEntity) {
            @Override
            protected void onAnalysisNext(Object t, QrCodeEntity qrCodeEntityNavi) {
                mView.addSuccess(qrCodeEntityNavi);
            }

            @Override
            protected void errorInfo(String errorMessage) {
                mView.attCheckfailed(errorMessage, qrCodeEntity);
            }
        }));
    }

    @Override
    public void calToday(String talentId, QrCodeEntity qrCodeEntity) {
        add(HttpRequestManager.getInstance().calToday(talentId, new CommonExtraDataSubscriber<String, QrCodeEntity>(mView, qrCodeEntity) {
            @Override
            protected void onAnalysisNext(String t, QrCodeEntity qrCodeEntityNavi) {
                // A non-empty id from the server overwrites the entity's id, otherwise the entity
                // keeps its old id; addTask is called in both cases.
                if(t != null && !TextUtils.isEmpty(t)) {
                    qrCodeEntityNavi.setId(t);
                }
                mView.addTask(qrCodeEntityNavi);
            }
        }));
    }

    @Override
    public void quickBindCustomer(String customerId, String talentId) {
        // Every field except the customer and talent ids is a fixed value, and the single skill is
        // fixed to id 139.
        CustomerBindingEmp customerBindingEmp = new CustomerBindingEmp();
        customerBindingEmp.setCustomerId(customerId);
        customerBindingEmp.setSettlementType("1");
        customerBindingEmp.setStatus("1");
        customerBindingEmp.setAttributeId("2");
        List<TalentSkill> skillList = new ArrayList<>();
        TalentSkill talentSkill = new TalentSkill();
        talentSkill.setId("139");
        talentSkill.setSkillName("临时");
        skillList.add(talentSkill);
        customerBindingEmp.setEmpCustomerSkills(skillList);
        customerBindingEmp.setTalentId(talentId);
        add(HttpRequestManager.getInstance().bindCustomer(customerBindingEmp, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object t) {
                mView.quickBindSuccess();
            }
        }));
    }

    @Override
    public void getBindCustomerSign(CustomerBindingEmp customerBindingEmp, QrCodeEntity qrCodeEntity) {
        // errorInfo is not overridden here, so this class does not send these failures to
        // attCheckfailed.
        add(HttpRequestManager.getInstance().getBindCustomerSignList(customerBindingEmp, new CommonExtraDataSubscriber<List<ESignBean>, QrCodeEntity>(mView, qrCodeEntity) {
            @Override
            protected void onAnalysisNext(List<ESignBean> eSignBeans, QrCodeEntity qrCodeEntityNavi) {
                mView.bindCustomerSign(eSignBeans, qrCodeEntityNavi);
            }
        }));
    }

    /**
     * 设备新机上报
     */
    @Override
    public void deviceNewRegisterReport(String deviceId, String usage, String customerId) {
        add(HttpRequestManager.getInstance().deviceNewRegisterReport(deviceId, usage, customerId, new CommonSubscriber<Object>(mView) {

            @Override
            protected void onAnalysisNext(Object t) {
                mView.deviceReportSuccess();
            }
        }));
    }

    /**
     * 注册设备
     */
    @Override
    public void deviceRegisterMd(String registerNo, String route) {

        // The HTTP call takes route before registerNo, the reverse of this method's parameter
        // order.
        add(HttpRequestManager.getInstance().deviceRegisterMd(route, registerNo, new CommonSubscriber<String>(mView) {

            @Override
            protected void onAnalysisNext(String t) {
                mView.deviceMdSuccess(t);
            }
        }));
    }


}
