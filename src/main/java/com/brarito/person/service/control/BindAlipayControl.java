/*
 * getBindAliVerifyId takes name, card and account strings, and bindAliVerifyId returns one string.
 * Binding sends an AccountBank, while unbinding sends only the account string.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.persenter.BasePresenter;

public class BindAlipayControl {
    public interface Presenter extends BasePresenter<View> {
        void getBindAliVerifyId(String name, String card, String alipayAccount);

        void bindAlipay(AccountBank accountBank);
        void unAlipay(String alipayAccount);
    }

    public interface View extends BaseView {
        void bindSuccess();

        void bindAliVerifyId(String string);

        void unbindSuccess();
    }
}
