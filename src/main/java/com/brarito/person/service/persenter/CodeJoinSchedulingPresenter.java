/*
 * Presenter with one action: it sends a join code to applyByCode and calls joinSuccess on the view
 * once the reply is handled as a success.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.CodeJoinSchedulingControl;

import javax.inject.Inject;

public class CodeJoinSchedulingPresenter extends RxPresenter<CodeJoinSchedulingControl.View> implements CodeJoinSchedulingControl.Presenter {

    @Inject
    public CodeJoinSchedulingPresenter() {
    }

    @Override
    public void code(String code) {
        add(HttpRequestManager.getInstance().applyByCode(code, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                // The reply body is ignored; only success is reported, and failures are left to
                // CommonSubscriber.
                mView.joinSuccess();
            }
        }));
    }
}
