/*
 * Handles changing the account phone number: getCode asks for a verification code for a number,
 * and updatePwd sends the new number with that code to updateMobile, reporting success to mView.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.UpdatePhoneControl;

import javax.inject.Inject;

public class UpdatePhonePresenter extends RxPresenter<UpdatePhoneControl.View> implements UpdatePhoneControl.Presenter {

    @Inject
    public UpdatePhonePresenter() {
    }

    @Override
    public void updatePwd(String newTelePhone, String checkCode) {

        // Unlike SetPwdPresenter, this does not change the cached login user on success; only the
        // view is told.
        add(HttpRequestManager.getInstance().updateMobile(newTelePhone, checkCode, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object data) {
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
