/*
 * Requests that a code be sent to a phone number. On success, the view receives the returned
 * integer together with the same phone number the request used.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.SendCodeVerifyControl;

import javax.inject.Inject;

public class SendCodePresenter extends RxPresenter<SendCodeVerifyControl.View> implements SendCodeVerifyControl.Presenter {

    @Inject
    public SendCodePresenter(){

    }

    @Override
    public void getCode(String phone){
        add(HttpRequestManager.getInstance().getCode(phone,new CommonSubscriber<Integer>(mView){
            @Override
            protected void onAnalysisNext(Integer data) {
                mView.sendCodeSuccess(data,phone);
            }
        }));
    }

}
