/*
 * Contract for a bank card list that also asks for a change-bind time. The View receives that time
 * as an Integer, which can be null, or an error message.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

public class MyBankCardControl {

    public interface Presenter extends BaseListPresenter<View> {

        void getChangeBindTime();

    }


    public interface View extends BaseListView {

        void changeBindTime(Integer time);

        void errorMessage(String message);
    }
}
