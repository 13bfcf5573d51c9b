/*
 * Handles three independent server calls for a bank card detail screen: unbinding a card, reading
 * the configured day count for unbinding, and reading the talent's salary sum. Each result is
 * converted and passed to the matching view callback.
 */
package com.brarito.person.service.persenter;

import android.text.TextUtils;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.MyBankCardDetailControl;

import javax.inject.Inject;

public class MyBankCardDetailPresenter extends RxPresenter<MyBankCardDetailControl.View> implements MyBankCardDetailControl.Presenter {
    @Inject
    public MyBankCardDetailPresenter() {
    }

    @Override
    public void unBind(String bankInfoId) {
        add(HttpRequestManager.getInstance().unBind(bankInfoId, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.unBindSuccess();
            }
        }));
    }

    @Override
    public void getDataCount() {
        add(HttpRequestManager.getInstance().getParamValue("unbind_between_days", new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String data) {
                // The parameter comes back as text and is parsed to an int here, so the view
                // receives a number, for example 30 from "30".
                mView.dataCount(Integer.valueOf(data));
            }
        }));
    }

    @Override
    public void getTalentSalarySum() {
        add(HttpRequestManager.getInstance().talentSalarySum(new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String data) {
                // Null or empty text becomes 0; otherwise the string is parsed, so "1250.5" gives
                // 1250.5.
                mView.talentSalarySum(!TextUtils.isEmpty(data) ? Double.parseDouble(data) : 0);
            }
        }));
    }
}
