/*
 * Presenter is typed on the nested View through BasePresenter<View>, so results come back through
 * these callbacks. upload takes a local path, and uploadSuccess hands back a photo string.
 * faceCompare and getTalentByIdCard both carry an isForever flag, and failures arrive as strings
 * in faceCompareFailed and verifiedCountFail.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.FaceCompareVO;
import com.brarito.person.service.entity.FacePointResult;
import com.brarito.person.service.persenter.BasePresenter;

public class AttFaceCheckControl {
    public interface Presenter extends BasePresenter<View> {
        void upload(String path);
        void faceCompare(String name, String idCard, boolean isForever);
        void getTalentByIdCard(String idCard,String image, boolean isForever);
        void verifiedMobile(String code,String mobile);
        void addVerifiedCount(String idCard);
    }

    public interface View extends BaseView {
        void uploadSuccess(String photo);
        void picCompare(FaceCompareVO result);
        void faceCompare(FacePointResult result);
        void verifiedMobileSuccess();
        void rate(String rate);
        void faceCompareFailed(String msg);
        void verifiedCount(String count);
        void verifiedCountFail(String msg);
    }
}
