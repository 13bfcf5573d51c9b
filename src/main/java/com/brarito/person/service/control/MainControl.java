/*
 * Both interfaces are empty; the contract is just the inherited BasePresenter and BaseView
 * members.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class MainControl {
    public interface Presenter extends BasePresenter<View> {}

    public interface View extends BaseView {}
}
