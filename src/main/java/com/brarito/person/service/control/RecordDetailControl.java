/*
 * Contract for one salary order record. getDetails takes the record id, and details is the View's
 * only callback beyond those of BaseView.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.TalentSalaryOrderTotalVO;
import com.brarito.person.service.persenter.BasePresenter;

public class RecordDetailControl {
    public interface Presenter extends BasePresenter<View> {

        void getDetails(String id);
    }


    public interface View extends BaseView {

        void details(TalentSalaryOrderTotalVO talentSalaryOrderTotalVO);
    }
}
