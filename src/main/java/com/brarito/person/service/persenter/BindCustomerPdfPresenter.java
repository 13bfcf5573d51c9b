/*
 * Uploads an image and records a signature for a user and config through two independent requests.
 * uploadImage hands the server's string result to imagePath. updateSign sends the user id, config
 * id, image path and sign URL, then calls signSuccess and ignores the response body.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.BindCustomerPdfControl;

import javax.inject.Inject;

public class BindCustomerPdfPresenter extends RxPresenter<BindCustomerPdfControl.View> implements BindCustomerPdfControl.Presenter {

    @Inject
    public BindCustomerPdfPresenter() {
    }


    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public void uploadImage(String path) {
        // The upload goes through HttpRequestManager directly rather than the Qiniu token flow
        // used by other presenters.
        add(HttpRequestManager.getInstance().uploadImage(path, new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String s) {
                mView.imagePath(s);
            }
        }));
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public void updateSign(String userId, String configId, String signUrl, String imgPath) {
        add(HttpRequestManager.getInstance().updateSignUrl(userId, configId, imgPath, signUrl, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.signSuccess();
            }
        }));
    }

}
