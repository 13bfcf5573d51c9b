/*
 * Loads the sign-contract record list for a list view, with updateData fetching the list in a
 * single request and handing it to the view.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.SignContractRecordControl;
import com.brarito.person.service.entity.SignContractRecordEntity;

import java.util.List;

import javax.inject.Inject;

public class SignContractRecordPresenter extends RxListPresenter<SignContractRecordControl.View> implements SignContractRecordControl.Presenter {
  @Inject
  public SignContractRecordPresenter() {
  }

  @Override
  public void moreData() {

  }

  @Override
  public void updateData() {
    add(HttpRequestManager.getInstance().getSignContractRecordList(new CommonSubscriber<List<SignContractRecordEntity>>(mView) {
      @Override
      protected void onAnalysisNext(List<SignContractRecordEntity> data) {
        // The list is passed with true, and noMoreData follows at once because the request takes
        // no page argument and no further page is asked for.
        mView.showListData(data, true);
        mView.noMoreData();
      }
    }));
  }
}
