package com.brarito.person.http;

import com.brarito.person.service.BaseView;

/**
 * Subscriber for the login chains (login, then base info). It works like CommonSubscriber, except
 * that a rejected token is reported as a plain login failure: the user is already on a login
 * screen, so there is nothing to send them back to.
 */
public abstract class LoginSubscriber<T> extends CommonSubscriber<T> {

    public LoginSubscriber(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void reLogin(String message) {
        errorInfo(message);
    }
}
