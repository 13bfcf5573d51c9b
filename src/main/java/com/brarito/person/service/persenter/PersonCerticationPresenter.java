/*
 * Supports an identity-check screen with two server calls: fetching an upload token and
 * recognising an ID card from an image URL. Each result goes straight to the view; submit starts
 * no request.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.PersonCerticationControl;
import com.brarito.person.service.entity.IDCardEntity;
import com.brarito.person.service.entity.QiniuEntity;

import javax.inject.Inject;

public class PersonCerticationPresenter extends RxPresenter<PersonCerticationControl.View> implements PersonCerticationControl.Presenter {
    @Inject
    public PersonCerticationPresenter() {

    }

    @Override
    public void getQiniuToken(final String path) {
        add(HttpRequestManager.getInstance().getQiniuToken(new CommonSubscriber<QiniuEntity>(mView) {
            @Override
            protected void onAnalysisNext(QiniuEntity qiniuEntity) {
                // The local path is not sent to the server; it is handed back with the token so
                // the view knows which file the token belongs to.
                mView.getQiniuTokenSuccess(qiniuEntity, path);
            }
        }));
    }

    @Override
    public void idCardRecognie(String imageUrl) {
        add(HttpRequestManager.getInstance().idCardRecognie(imageUrl, new CommonSubscriber<IDCardEntity>(mView) {
            @Override
            protected void onAnalysisNext(IDCardEntity idCardEntity) {
                mView.idCardRecognieSuccess(idCardEntity);
            }
        }));
    }

    @Override
    public void submit(String name, String number) {

    }
}
