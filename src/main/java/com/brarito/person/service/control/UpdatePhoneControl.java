/*
 * Contract for changing the phone number. getCode requests a code for the phone. updatePwd takes
 * only a mobile and a code, with no password.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class UpdatePhoneControl {
    public interface Presenter extends BasePresenter<View> {

        void getCode(String phone);

        void updatePwd(String mobile,String code);
    }


    public interface View extends BaseView {

        void sendCodeSuccess(int second,String code);

        void updateSuccess();
    }
}
