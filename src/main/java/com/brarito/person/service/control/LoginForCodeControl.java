/*
 * getCode takes a phone string, and sendCodeSuccess returns an int tag with a message. login and
 * oneKeyLogin match LoginControl, but here loginFailed carries a message.
 */
package com.brarito.person.service.control;

import com.brarito.person.http.LoginRequest;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class LoginForCodeControl {
    public interface Presenter extends BasePresenter<View> {
        public void getCode(String phone);

        public void login(LoginRequest loginRequest);

        void oneKeyLogin(String token);
    }

    public interface View extends BaseView {
        public void sendCodeSuccess(int tag, String msg);

        void loginFailed(String msg);
    }

}
