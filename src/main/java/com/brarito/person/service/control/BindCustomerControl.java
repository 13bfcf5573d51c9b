/*
 * bindCustomer and getBindCustomerSign both take a CustomerBindingEmp, and bindCustomerSign
 * delivers a list of ESignBean. querySignStatus takes a request id and a sign URL, and signStatus
 * carries a status string. defaultSkill expects an ArrayList, not a List, of TalentSkill.
 */
package com.brarito.person.service.control;

import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.TalentSkill;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BindCustomerControl {
    public interface Presenter extends BasePresenter<View> {
        void isBindCustomer(String name, String idCard);

        void bindCustomer(CustomerBindingEmp customer);

        void getDefaultSkill();

        void getBindCustomerSign(CustomerBindingEmp customer);

        void querySignStatus(String httpRequestId, String signUrl);

    }

    public interface View extends BaseView {
        void isBindCustomer(boolean isSuc);

        void bindResult(Object result);

        void defaultSkill(ArrayList<TalentSkill> skill);

        void signStatus(String status);

        void bindCustomerSign(List<ESignBean> images);
    }
}
