/*
 * Gathers data for a payment-account screen and performs account actions through
 * HttpRequestManager. These cover counting bank cards, reading the Alipay account, refreshing the
 * user profile, unbindWX, and fast-pay signing, contract lookup, contract closing, the latest
 * payout record and repayment. Each method starts one request, registers it with add, and reports
 * the parsed result to one view method. The presenter keeps no state of its own between these
 * calls, so they can be made in any order.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.PayAccountControl;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.entity.AccountBankVO;
import com.brarito.person.service.entity.FastPayContract;
import com.brarito.person.service.entity.FastPayRecord;
import com.brarito.person.service.entity.User;

import java.util.List;

import javax.inject.Inject;

public class PayAccountPresenter extends RxPresenter<PayAccountControl.View> implements PayAccountControl.Presenter {

    @Inject
    public PayAccountPresenter() {
    }

    @Override
    public void bankCard() {
        add(HttpRequestManager.getInstance().bankCardList(new CommonSubscriber<AccountBankVO>(mView) {
            @Override
            protected void onAnalysisNext(AccountBankVO accountBankVO) {
                // A null response, a null list or an empty list all count as 0; otherwise the list
                // size is used, so three cards give 3.
                mView.bankCardCount(null != accountBankVO && null != accountBankVO.getList() && !accountBankVO.getList().isEmpty() ? accountBankVO.getList().size() : 0);
            }
        }));
    }

    @Override
    public void getAlipayAccount() {
        add(HttpRequestManager.getInstance().alipayAccountList(new CommonSubscriber<List<AccountBank>>(mView) {
            @Override
            protected void onAnalysisNext(List<AccountBank> data) {
                // Only the first account in the list is shown; an empty or null list yields null.
                mView.alipayAccount(null != data && data.size() > 0 ? data.get(0) : null);
            }
        }));
    }

    @Override
    public void getUserDetail() {
        add(HttpRequestManager.getInstance().baseInfo(new CommonSubscriber<User>(mView) {
            @Override
            protected void onAnalysisNext(User loginUser) {
                // The profile is stored in LoginUserManager before the view is told, so code that
                // reads the logged-in user afterwards sees the new data.
                LoginUserManager.getInstance().saveLoginUserInfo(loginUser);
                mView.userDetail(loginUser);
            }
        }));
    }

    @Override
    public void unbindWX() {
        add(HttpRequestManager.getInstance().unbindWX(new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.unbindWXSuccess();
            }
        }));
    }

    /**
     * 获取签约就路径
     */
    @Override
    public void getSignParams(String payChannel, String contractNo) {
        // The request carries the logged-in user's talent id and the constant "1"; the returned
        // string is passed to the view unchanged.
        add(HttpRequestManager.getInstance().getSignParams(LoginUserManager.getInstance().getLoginUser().getTalentId(), "1", new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String data) {
                mView.signParams(data);
            }
        }));
    }

    /**
     * 获取签约情况
     */
    @Override
    public void getSignContract(String payChannel) {
        add(HttpRequestManager.getInstance().getPayContract(payChannel, new CommonSubscriber<List<FastPayContract>>(mView) {
            @Override
            protected void onAnalysisNext(List<FastPayContract> datas) {
                mView.signContract(datas);
            }
        }));
    }

    /**
     * 解约
     */
    @Override
    public void closeContract(String contractNo) {
        add(HttpRequestManager.getInstance().closeContract(contractNo, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.closeContractSuccess();
            }
        }));
    }

    /**
     * 获取最后一条快付通打款记录
     */
    @Override
    public void getLatestFastPayRecord(String payChannel) {
        add(HttpRequestManager.getInstance().getLatestFastPayRecord(payChannel, new CommonSubscriber<FastPayRecord>(mView) {
            @Override
            protected void onAnalysisNext(FastPayRecord data) {
                mView.lastFastPayRecord(data);
            }
        }));
    }

    /**
     * 补偿
     */
    @Override
    public void lastRePay(String payChannel, String type) {
        // The channel and type strings are passed to the server as given; on success the view gets
        // only a signal, with no data.
        add(HttpRequestManager.getInstance().rePayFastPay(payChannel, type, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.rePaySuccess();
            }
        }));
    }

}
