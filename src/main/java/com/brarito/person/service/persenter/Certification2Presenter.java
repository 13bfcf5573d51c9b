/*
 * Presenter with one action: it asks idCardDuplicateCheck about an ID card number and, when the
 * reply is handled as a success, tells the view checkSuccess(1).
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.Certification2Control;

import javax.inject.Inject;

public class Certification2Presenter extends RxPresenter<Certification2Control.View> implements Certification2Control.Presenter {

    @Inject
    public Certification2Presenter() {
    }

    @Override
    public void checkIdCard(String idCard) {
        add(HttpRequestManager.getInstance().idCardDuplicateCheck(idCard, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                // The reply body is ignored; 1 is the only value ever sent.
                mView.checkSuccess(1);
            }
        }));
    }
}
