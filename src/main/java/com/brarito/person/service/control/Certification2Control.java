/*
 * One request: checkIdCard takes an id-card string, and checkSuccess receives an int result.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class Certification2Control {
    public interface Presenter extends BasePresenter<View> {
        void checkIdCard(String idCard);
    }

    public interface View extends BaseView {
        void checkSuccess(int data);
    }
}
