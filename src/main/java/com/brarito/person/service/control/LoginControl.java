/*
 * login takes a LoginRequest and oneKeyLogin a token string. Unlike LoginForCodeControl,
 * loginFailed carries no message, and the view adds change2Win and goMain.
 */
package com.brarito.person.service.control;

import com.brarito.person.http.LoginRequest;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class LoginControl {
    public interface Presenter extends BasePresenter<View> {
        public void login(LoginRequest loginRequest);

        void oneKeyLogin(String token);
    }

    public interface View extends BaseView {
        void loginSuccess();

        void loginFailed();

        void change2Win();

        void goMain();
    }

}
