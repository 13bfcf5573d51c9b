/*
 * setDate takes start and end date strings. The other requests fetch a phone string and the
 * current time, which time receives as a long.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

public class InsuControl {
    public interface Presenter extends BaseListPresenter<View> {
        public void setDate(String start, String end);

        public void getInsuPhone();

        public void currentTime();
    }

    public interface View extends BaseListView {

        void insuPhone(String phone);

        void time(long l);
    }
}
