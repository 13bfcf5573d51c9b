/*
 * Presenter contract: attachView binds a view, and detachView releases it.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.service.BaseView;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
