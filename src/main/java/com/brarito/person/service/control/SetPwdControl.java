/*
 * Contract for setting a password. getCode requests a code for a mobile, updatePwd sends the
 * mobile, code and new password, and the View hears of each success.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class SetPwdControl {
    public interface Presenter extends BasePresenter<View> {

        void updatePwd(String mobile, String code, String pwd);

        void getCode(String mobile);
    }


    public interface View extends BaseView {

        void updateSuccess();

        void sendCodeSuccess(int second, String code);
    }
}
