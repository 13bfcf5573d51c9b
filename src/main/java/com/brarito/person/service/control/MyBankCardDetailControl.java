/*
 * Contract for one bank card. The Presenter asks for a data count, an unbind by account bank id
 * and a salary sum. The View gets the count, unbind success and the sum as a double.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

public class MyBankCardDetailControl {

    public interface Presenter extends BasePresenter<View> {

        void getDataCount();

        void unBind(String mAccountBankId);

        void getTalentSalarySum();
    }


    public interface View extends BaseView {

        void dataCount(Integer count);

        void unBindSuccess();

        void talentSalarySum(double sum);
    }
}
