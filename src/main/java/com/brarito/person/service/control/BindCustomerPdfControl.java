/*
 * updateSign sends a sign id, the base64 argument, a name and an id card. uploadImage takes an
 * image string, and imagePath returns a URL.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class BindCustomerPdfControl {
    public interface Presenter extends BasePresenter<View> {
        void updateSign(String signId, String base64, String name, String idCard);

        void uploadImage(String image);

    }

    public interface View extends BaseView {
        void signSuccess();
        void imagePath(String url);
    }
}
