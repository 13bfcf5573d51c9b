/*
 * Contract for requesting a code for a phone. sendCodeSuccess passes back a seconds value and the
 * code as a String.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class SendCodeVerifyControl {
    public interface Presenter extends BasePresenter<View> {

        void getCode(String phone);
    }


    public interface View extends BaseView {

        void sendCodeSuccess(int second, String code);

    }
}
