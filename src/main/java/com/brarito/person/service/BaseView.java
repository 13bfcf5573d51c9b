/*
 * Callbacks shared by views: wait dialog, messages, coded errors, login redirect and update
 * prompt.
 */
package com.brarito.person.service;

public interface BaseView {
    void showWaiteDialog();

    void closeWaiteDialog();

    void showMsg(String msg);


    boolean customerError(int code, String msg, Object data);

    void toLogin();

    void needUpdate();
}
