/*
 * The View inherits showListData(List<?>, boolean) from BaseListView and adds a one-argument
 * DictionaryVO overload, so implementers must provide both.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.entity.DictionaryVO;
import com.brarito.person.service.persenter.BaseListPresenter;

import java.util.List;

public class BankListControl {
    public interface Presenter extends BaseListPresenter<View> {
        public void getBankList();
    }

    public interface View extends BaseListView {
        void showListData(List<DictionaryVO> list);
    }
}
