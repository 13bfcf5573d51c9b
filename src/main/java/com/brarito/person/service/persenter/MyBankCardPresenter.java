/*
 * Loads the user's bank cards, which arrive as one complete list in a single response, and reads
 * the configured interval for changing a bound card.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.MyBankCardControl;
import com.brarito.person.service.entity.AccountBankVO;

import javax.inject.Inject;

public class MyBankCardPresenter extends RxListPresenter<MyBankCardControl.View> implements MyBankCardControl.Presenter {
    @Inject
    public MyBankCardPresenter() {
    }

    @Override
    public void updateData() {
        add(HttpRequestManager.getInstance().bankCardList(new CommonSubscriber<AccountBankVO>(mView) {
            @Override
            protected void onAnalysisNext(AccountBankVO data) {
                // The server's message is forwarded first. The whole list then replaces the view
                // contents, and paging is closed at once because the card list is not split into
                // pages.
                mView.errorMessage(data.getMessage());
                mView.showListData(data.getList(), true);
                mView.noMoreData();
            }
        }));
    }

    @Override
    public void moreData() {

    }

    @Override
    public void getChangeBindTime() {
        add(HttpRequestManager.getInstance().getParamValue("change_bind_between_days", new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String data) {
                // The text value is parsed into an int day count before it reaches the view.
                mView.changeBindTime(Integer.valueOf(data));
            }
        }));
    }
}
