/*
 * setDate, monthData and salaryDetails each take a date string. monthMoneyData delivers a
 * String-to-String map, and salaryDetailsData delivers a total string with a list of
 * TalentSalaryDetailVO.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.entity.TalentSalaryDetailVO;
import com.brarito.person.service.persenter.BaseListPresenter;

import java.util.List;
import java.util.Map;

public class IncomeControl {
    public interface Presenter extends BaseListPresenter<View> {
        public void setDate(String date);

        public void monthData(String date);

        public void salaryDetails(String date);

    }

    public interface View extends BaseListView {

        void monthMoneyData(Map<String, String> data);

        void salaryDetailsData(String total, List<TalentSalaryDetailVO> salaryDetails);
    }
}
