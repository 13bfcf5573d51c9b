/*
 * Drives the set-password screen by sending a verification code request and a password update
 * through HttpRequestManager, registering each resulting subscription with add, and reporting
 * outcomes to the view held in mView. A successful update also marks the cached login user as
 * having a password and saves it.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.SetPwdControl;
import com.brarito.person.service.entity.User;

import javax.inject.Inject;

public class SetPwdPresenter extends RxPresenter<SetPwdControl.View> implements SetPwdControl.Presenter {
    @Inject
    public SetPwdPresenter() {
    }

    @Override
    public void updatePwd(String telePhone, String checkCode, String pwd) {

        add(HttpRequestManager.getInstance().setPassWord(telePhone, checkCode, pwd, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object data) {
                // The stored login user is read, changed and written back, so later reads of it
                // see hasPwd as 1.
                User user = LoginUserManager.getInstance().getLoginUser();
                user.setHasPwd(1);
                LoginUserManager.getInstance().saveLoginUserInfo(user);
                mView.updateSuccess();
            }
        }));
    }

    @Override
    public void getCode(String telePhone) {
        add(HttpRequestManager.getInstance().getCode(telePhone, new CommonSubscriber<Integer>(mView) {
            @Override
            protected void onAnalysisNext(Integer data) {
                mView.sendCodeSuccess(data, telePhone);
            }
        }));
    }
}
