/*
 * Contract for payment account management: unbinding WX, reading user and bank card data, an
 * Alipay account, and a fast-pay contract flow of signing, closing, sign parameters, latest record
 * and repayment. Calls that act on a contract take its contractId as a String. The View gets each
 * result through its own callback, and bank cards come back only as an int count, not as a list.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.entity.FastPayContract;
import com.brarito.person.service.entity.FastPayRecord;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.List;

public class PayAccountControl {
    public interface Presenter extends BasePresenter<View> {

        void unbindWX();

        void getUserDetail();

        void bankCard();

        void getAlipayAccount();

        void getSignContract(String mobile);

        void closeContract(String contractId);

        void getSignParams(String contractId, String payType);

        void getLatestFastPayRecord(String contractId);

        void lastRePay(String classType, String id);
    }


    public interface View extends BaseView {
        void unbindWXSuccess();

        void userDetail(User user);

        void bankCardCount(int count);

        void alipayAccount(AccountBank alipay);

        void signContract(List<FastPayContract> contracts);

        void closeContractSuccess();

        void signParams(String params);

        void lastFastPayRecord(FastPayRecord record);

        void rePaySuccess();
    }
}
