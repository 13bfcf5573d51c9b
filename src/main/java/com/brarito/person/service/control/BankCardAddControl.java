/*
 * Recognition starts from an image path and delivers a BankCardEntity. addCard submits an
 * AccountBank, and addSuccess carries no data.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.entity.BankCardEntity;
import com.brarito.person.service.persenter.BasePresenter;

public class BankCardAddControl {
    public interface Presenter extends BasePresenter<View> {
        void bankCardRecognie(String path);
        void addCard(AccountBank accountBank);
    }

    public interface View extends BaseView {
        void bankCardRecognieSuccess(BankCardEntity bankCardEntity);
        void addSuccess();
    }
}
