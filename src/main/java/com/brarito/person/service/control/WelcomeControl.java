/*
 * Contract for the welcome screen. The Presenter fetches an advertisement and checks for an app
 * update. The View has a success and a failure callback for the advertisement, three update
 * outcomes (needUpdate with an ApkUpdateEntity, noUpdate and checkError), and shutdown.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.AdvertisementEntity;
import com.brarito.person.service.entity.ApkUpdateEntity;
import com.brarito.person.service.persenter.BasePresenter;

public class WelcomeControl {
    public interface Presenter extends BasePresenter<View> {

        void getAdvertisement();

        void checkUpdate();
    }


    public interface View extends BaseView {

        void advertisementSuccess(AdvertisementEntity advertisementEntity);

        void advertisementFail();

        void checkError();

        void needUpdate(ApkUpdateEntity apkUpdateEntity);

        void noUpdate();

        void shutdown();
    }
}
