package com.brarito.person.service.persenter;

import com.hwangjr.rxbus.RxBus;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.UpdateAvatarRequest;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.MineControl;
import com.brarito.person.service.entity.CustomerInfoW;
import com.brarito.person.service.entity.MessageRecordRequest;
import com.brarito.person.service.entity.MessageRecordVO;
import com.brarito.person.service.entity.PageDataEntity;
import com.brarito.person.service.entity.QiniuEntity;
import com.brarito.person.service.entity.User;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.QiniuUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Presenter for the "mine" screen. Every request is passed to add() so its subscription is held by
 * the base presenter, and each callback reports back through mView.
 */
public class MinePresenter extends RxPresenter<MineControl.View> implements MineControl.Presenter {
    @Inject
    public MinePresenter() {
    }

    @Override
    public void getUserDetail() {
        add(HttpRequestManager.getInstance().baseInfo(new CommonSubscriber<User>(mView) {
            @Override
            protected void onAnalysisNext(User loginUser) {
                LoginUserManager.getInstance().saveLoginUserInfo(loginUser);
                mView.userDetail(loginUser);
            }
        }));
    }

    @Override
    public void updateAvatar(final String path) {
        // Two-step avatar change: fetch an upload token, upload the file under the returned name,
        // then send the resulting URL to the server.
        add(HttpRequestManager.getInstance().getQiniuToken(new CommonSubscriber<QiniuEntity>(mView) {
            @Override
            protected void onAnalysisNext(QiniuEntity qiniuEntity) {
                // The upload handler runs outside the token subscriber, so it is not held by
                // add(). The trailing null passes no extra upload options.
                QiniuUtil.getUploadManager().put(path, qiniuEntity.getFileName(), qiniuEntity.getUpToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // complete() runs whatever the upload outcome. info is never checked, so
                        // the update request is sent even when the upload fails.
                        mView.showWaiteDialog();
                        final UpdateAvatarRequest addSignRequest = new UpdateAvatarRequest();
                        // Adding "" to the id turns the numeric user id into the string the
                        // request expects. getLoginUser() must not be null here.
                        addSignRequest.setId(LoginUserManager.getInstance().getLoginUser().getUserId() + "");
                        // The avatar URL is the fixed host prefix plus the upload key.
                        addSignRequest.setAvatar("https://img.avatar-host.example/" + key);
                        // This inner subscription is created inside an upload callback, so it is
                        // registered with add() separately below.
                        CommonSubscriber<Object> subscriber = HttpRequestManager.getInstance().updateAvatar(addSignRequest.getAvatar(), addSignRequest.getId(), new CommonSubscriber<Object>(mView) {
                            @Override
                            protected void onAnalysisNext(Object o) {
                                // The cached user is refetched instead of captured, so only the
                                // avatar field changes on the current copy.
                                User loginUser = LoginUserManager.getInstance().getLoginUser();
                                if (null != loginUser) {
                                    loginUser.setAvatar(addSignRequest.getAvatar());
                                    LoginUserManager.getInstance().saveLoginUserInfo(loginUser);
                                }
                                mView.updateAvatarSuccess();
                            }
                        });
                        add(subscriber);
                    }
                }, null);

            }
        }));
    }


    @Override
    public void monthIncome() {
        // The first seven characters of the yyyyMMdd date are passed as the month argument. The
        // two nulls leave the other filters unset.
        add(HttpRequestManager.getInstance().monthSum(DateUtils.getNowyyyyMMdd().substring(0, 7), null, null, new CommonSubscriber<Double>(mView) {
            @Override
            protected void onAnalysisNext(Double data) {
                // data + "" turns a null Double into the text "null" before it is formatted.
                mView.monthIncome(EntityStringUtils.numberFormat00(data + ""));
            }
        }));
    }

    @Override
    public void unreadCount() {
        MessageRecordRequest request = new MessageRecordRequest();
        // "0" asks for unread messages only.
        request.setReadStatus("0");
        request.setLoginUserId(LoginUserManager.getInstance().getLoginUser().getUserId() + "");
        // Page size and number are both 0, and only the total from getSize() is used, not the
        // list.
        request.setPageSize(0);
        request.setPageNum(0);
        add(HttpRequestManager.getInstance().getUserMsgList(request, new CommonSubscriber<PageDataEntity<MessageRecordVO>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<MessageRecordVO> pageDataEntity) {
                if (null != pageDataEntity)
                    mView.unreadCount(pageDataEntity.getSize());
            }
        }));

    }

    @Override
    public void getCustomers() {
        // Needs a logged-in user. getLoginUser() is dereferenced with no null check.
        add(HttpRequestManager.getInstance().getByBindCus(LoginUserManager.getInstance().getLoginUser().getTalentId(), new CommonSubscriber<List<CustomerInfoW>>(mView) {
            @Override
            protected void onAnalysisNext(List<CustomerInfoW> data) {
                // A null response becomes an empty list, so the view always gets a list and never
                // null.
                List<IPopListItem> showData = new ArrayList<>();
                if (null != data) {
                    showData.addAll(data);
                }
                mView.customerList(showData);
            }
        }));
    }

    /**
     * Background check of the bound customers. It only notifies when the stored customer has to
     * change.
     */
    @Override
    public void getCustomersBg() {
        add(HttpRequestManager.getInstance().getByBindCus(LoginUserManager.getInstance().getLoginUser().getTalentId(), new CommonSubscriber<List<CustomerInfoW>>(mView) {
            @Override
            protected void onAnalysisNext(List<CustomerInfoW> data) {
                CustomerInfoW customer = LoginUserManager.getInstance().getCustomer();
                if (null != data && data.size() > 0) {
                    // The match relies on CustomerInfoW equality. If the stored customer is still
                    // in the list, nothing is saved, posted or shown.
                    if (null == customer || !data.contains(customer)) {
                        //如果雇主不相等，自动选中第一个
                        customer = data.get(0);
                        LoginUserManager.getInstance().saveCustomer(customer);
                        //通知其他页面雇主已变更
                        RxBus.get().post("new_customerinfo", "");
                        mView.customerBg(customer);
                    }
                } else {
                    // With no bound customers, the stored one is cleared and the view gets null.
                    LoginUserManager.getInstance().cleanCustomer();
                    mView.customerBg(null);
                }

            }
        }));
    }
}
