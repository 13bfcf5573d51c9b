/*
 * Has IncomeControl's date and month-data requests without salary details; monthMoneyData receives
 * a String-to-String map.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

import java.util.Map;

public class IncomeRecordControl {
    public interface Presenter extends BaseListPresenter<View> {
        public void setDate(String date);

        public void monthData(String date);

    }

    public interface View extends BaseListView {

        void monthMoneyData(Map<String, String> data);

    }
}
