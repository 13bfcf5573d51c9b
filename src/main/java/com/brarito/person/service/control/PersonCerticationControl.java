/*
 * Contract for identity checks from ID card images. The Presenter fetches a Qiniu token for a
 * type, runs idCardRecognie on an image path, and submits two image URLs. getQiniuTokenSuccess
 * hands the imagePath back with the token, so the view can match the token to its image.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.IDCardEntity;
import com.brarito.person.service.entity.QiniuEntity;
import com.brarito.person.service.persenter.BasePresenter;

public class PersonCerticationControl {
    public interface Presenter extends BasePresenter<View> {

        void getQiniuToken(String qiniuType);

        void idCardRecognie(String imagePath);

        void submit(String imgUrl, String idCardReverseImgUrl);
    }


    public interface View extends BaseView {

        void getQiniuTokenSuccess(QiniuEntity entity, String imagePath);

        void idCardRecognieSuccess(IDCardEntity idCard);

        void idCardRecognieFailed();

        void submitSuccess();
    }
}
