/*
 * Pages through the logged-in talent's fast-pay records and can trigger a repayment for one
 * record. The constructor fixes the talent id from the current login user and status "1" on the
 * shared request, so a user must be logged in when the presenter is built. updateData restarts at
 * page 1, while moreData continues from the stored page number. The end of the data comes from the
 * server's isLastPage flag rather than from counting items.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.FastPayRecordControl;
import com.brarito.person.service.entity.FastPayRecord;
import com.brarito.person.service.entity.FastPayRecordPageRequest;
import com.brarito.person.service.entity.PageDataEntity;

import javax.inject.Inject;

public class FastPayRecordPresenter extends RxListPresenter<FastPayRecordControl.View> implements FastPayRecordControl.Presenter {

    FastPayRecordPageRequest pageRequest = new FastPayRecordPageRequest();

    @Inject
    public FastPayRecordPresenter(){
        // The talent id is read once here; a later change of login user does not reach this
        // presenter's requests.
        pageRequest.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        pageRequest.setStatus("1");
    }

    @Override
    public void updateData() {
        pageRequest.setPageNum(1);

        add(HttpRequestManager.getInstance().getFastPayRecord(pageRequest,new CommonSubscriber<PageDataEntity<FastPayRecord>>(mView){
            @Override
            protected void onAnalysisNext(PageDataEntity<FastPayRecord> data) {
                if (data.getList() != null){
                    // The page number advances only on a non-null list. For example, after a
                    // refresh loads page 1, pageNum becomes 2 for the next moreData.
                    pageRequest.setPageNum(pageRequest.getPageNum()+1);
                    mView.showListData(data.getList(),true);
                    if (data.getIsLastPage()) {
                        mView.noMoreData();
                    }
                }else {
                    // A null list clears the view and stops further paging.
                    mView.showListData(null,true);
                    mView.noMoreData();
                }
            }

        }));
    }

    @Override
    public void moreData() {
        add(HttpRequestManager.getInstance().getFastPayRecord(pageRequest,new CommonSubscriber<PageDataEntity<FastPayRecord>>(mView){
            @Override
            protected void onAnalysisNext(PageDataEntity<FastPayRecord> data) {
                if (data.getList() != null) {
                    pageRequest.setPageNum(pageRequest.getPageNum()+1);
                    mView.showListData(data.getList(), false);
                    if (data.getIsLastPage()) {
                        mView.noMoreData();
                    }
                }else {
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void lastRePay(String orderId, String taskId) {
        // The response body is ignored; any successful response is reported to the view as
        // rePaySuccess.
        add(HttpRequestManager.getInstance().rePayFastPay(orderId, taskId, new CommonSubscriber<Object>(mView){
            @Override
            protected void onAnalysisNext(Object result) {
                mView.rePaySuccess();
            }
        }));
    }
}
