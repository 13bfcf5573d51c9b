/*
 * One request, code(String), and a joinSuccess callback that carries no data.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class CodeJoinSchedulingControl {
    public interface Presenter extends BasePresenter<View> {
        void code(String code);
    }

    public interface View extends BaseView {
        void joinSuccess();
    }
}
