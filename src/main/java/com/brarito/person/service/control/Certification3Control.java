/*
 * ccpResule and scoreResult each pair a result object with a URL string, while rate and
 * verifiedCount deliver strings. talentVerified and infoComplete share the TalentVerified request
 * type. scoreFailed, verifiedCountFail and talentVerifiedFailed carry message strings.
 */
package com.brarito.person.service.control;

import com.brarito.person.http.TalentVerified;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.CCPVO;
import com.brarito.person.service.entity.FaceScopeResult;
import com.brarito.person.service.persenter.BasePresenter;

public class Certification3Control {
    public interface Presenter extends BasePresenter<View> {
        void upload1(String path);

        void getRate();

        void ccp(String idCard, String name, String photo);

        void addVerifiedCount(String idCard);

        void talentVerified(TalentVerified registWRequest);
        
        void infoComplete(TalentVerified registWRequest);
    }

    public interface View extends BaseView {
        void ccpResule(CCPVO ccpResult, String redioUrl);

        void scoreResult(FaceScopeResult listBeans, String scoreUrl);

        void rate(String rate);

        void scoreFailed(String msg);

        void verifiedCount(String count);

        void verifiedCountFail(String msg);

        void talentVerifiedSuccess();

        void talentVerifiedFailed(String msg);
    }
}
