/*
 * getQiniuToken and getQiniuTokenFace take a local path, and uploadNat and uploadFace return
 * strings. Front recognition yields an IDCardEntity, back recognition only a boolean, and
 * checkSuccess receives an int.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.IDCardEntity;
import com.brarito.person.service.persenter.BasePresenter;

public class Certification1Control {
    public interface Presenter extends BasePresenter<View> {
        void completeUserInfo();

        void getQiniuToken(String localPath);

        void getQiniuTokenFace(String localPath);

        void checkIdCard(String idCard);

        void idCardBackRecognie(String path);

        void idCardRecognie(String path);
        void clearNatUrl();
        void clearFaceUrl();

    }

    public interface View extends BaseView {
        void uploadNat(String nat);

        void uploadFace(String face);

        void completeSuccess();

        void checkSuccess(int data);

        void idCardBackRecognieSuccess(boolean isSuc);

        void idCardRecognieSuccess(IDCardEntity idCardEntity);
    }
}
