/*
 * Binds and unbinds an Alipay account and obtains a verify id for binding, each through one
 * request whose success goes to a view callback. Bind and unbind ignore the response body, while
 * getBindAliVerifyId passes the returned string to bindAliVerifyId.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.BindAlipayControl;
import com.brarito.person.service.entity.AccountBank;

import javax.inject.Inject;

/**
 * 绑定支付宝
 */
public class BindAlipayPresenter extends RxPresenter<BindAlipayControl.View> implements BindAlipayControl.Presenter{

    @Inject
    public BindAlipayPresenter() { }



    @Override
    public void bindAlipay(AccountBank bank) {
        add(HttpRequestManager.getInstance().bindAlipay(bank, new CommonSubscriber<Object>(mView) {

            @Override
            protected void onAnalysisNext(Object o) {
                mView.bindSuccess();
            }
        }));
    }

    @Override
    public void unAlipay(String id) {
        add(HttpRequestManager.getInstance().unBindAlipay(id, new CommonSubscriber<Object>(mView) {

            @Override
            protected void onAnalysisNext(Object o) {
                mView.unbindSuccess();
            }
        }));
    }

    @Override
    public void getBindAliVerifyId(String realName, String alipayAccount, String emergencyPhone) {
        // The three account fields go to the server as given, with no local check for empty
        // values.
        add(HttpRequestManager.getInstance().getBindAliVerifyId(realName, alipayAccount, emergencyPhone, new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String verifyId) {
                mView.bindAliVerifyId(verifyId);
            }
        }));
    }
}
