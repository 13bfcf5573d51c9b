/*
 * Loads the bank list from the server dictionary in one request; the list view's refresh and
 * paging calls only end paging.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.BankListControl;
import com.brarito.person.service.entity.DictionaryVO;

import java.util.List;

import javax.inject.Inject;

public class BankListPresenter extends RxListPresenter<BankListControl.View> implements BankListControl.Presenter {


    @Inject
    public BankListPresenter() {
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public void getBankList() {
        // Requests dictionary code bank_code at level 1, with null as the third argument, and
        // expects the banks as children of the first returned node; an empty list makes get(0)
        // throw IndexOutOfBoundsException.
        add(HttpRequestManager.getInstance().getByCodeAndLevelUsingNormalGET("bank_code", "1", null, new CommonSubscriber<List<DictionaryVO>>(mView) {
            @Override
            protected void onAnalysisNext(List<DictionaryVO> dictionaryVOS) {
                //1 分类级别
                mView.showListData(dictionaryVOS.get(0).getSonNode());
                mView.noMoreData();
            }
        }));
    }

    @Override
    public void updateData() {
        // All banks arrive through getBankList, so there is never another page to load.
        mView.noMoreData();
    }

    @Override
    public void moreData() {
        mView.noMoreData();
    }
}
