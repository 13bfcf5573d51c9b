/*
 * Presenter for the main screen that only carries the base presenter behavior.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.service.control.MainControl;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainControl.View> implements MainControl.Presenter {
    @Inject
    public MainPresenter() {
    }
}
