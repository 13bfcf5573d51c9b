/*
 * Loads a paged list of deduction records for one order and deduction type, and separately loads
 * the deduction types for a picker. One shared RewardPunishmentsRequest holds the order id, type
 * id and next page number. Call setOrderId and setType before updateData, moreData or getTypeList
 * so those values go into the requests. updateData restarts at page 1 and reports totals, moreData
 * appends the following page, and each response carrying page info advances the stored page
 * number. Every subscription is handed to add.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.request.RewardPunishmentsRequest;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.control.DeductionRecordControl;
import com.brarito.person.service.entity.LinkRewardAndPublishVO;
import com.brarito.person.service.entity.TalentSalaryCVO;
import com.brarito.person.service.entity.TalentTaskVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeductionRecordPresenter extends RxListPresenter<DeductionRecordControl.View> implements DeductionRecordControl.Presenter {

    RewardPunishmentsRequest pageRequest = new RewardPunishmentsRequest();

    @Inject
    public DeductionRecordPresenter(){

    }

    @Override
    public void updateData() {
        // Restart at page 1 so a refresh replaces the list; a successful response then moves the
        // counter to 2.
        pageRequest.setPageNum(1);
        add(HttpRequestManager.getInstance().deductionList(pageRequest,new CommonSubscriber<TalentSalaryCVO<TalentTaskVO>>(mView){
            @Override
            protected void onAnalysisNext(TalentSalaryCVO<TalentTaskVO> data) {
                if (data.getPageInfo() != null){
                    // The page number advances only when page info is present, so the next
                    // moreData asks for the page after this one.
                    pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                    mView.totalInfo(String.valueOf(data.getPageInfo().getTotal()), data.getSalary());
                    mView.showListData(data.getPageInfo().getList(),true);
                    // A page shorter than the page size is treated as the last; with page size 10
                    // and 7 items returned, noMoreData is called. A null list skips this check.
                    if (data.getPageInfo().getList() != null && data.getPageInfo().getList().size() < pageRequest.getPageSize()){
                        mView.noMoreData();
                    }
                }else {
                    // Without page info the list is cleared, both totals are shown as "0" and
                    // paging stops.
                    mView.showListData(null,true);
                    mView.totalInfo("0", "0");
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void moreData() {
        // No reset here: the request reuses the page number left by the last successful load, and
        // false makes the view append rather than replace.
        add(HttpRequestManager.getInstance().deductionList(pageRequest,new CommonSubscriber<TalentSalaryCVO<TalentTaskVO>>(mView){
            @Override
            protected void onAnalysisNext(TalentSalaryCVO<TalentTaskVO> data) {
                if (data.getPageInfo() != null){
                    pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                    mView.showListData(data.getPageInfo().getList(),false);
                    if (data.getPageInfo().getList() != null && data.getPageInfo().getList().size() < pageRequest.getPageSize()){
                        mView.noMoreData();
                    }
                }else {
                    mView.noMoreData();
                }
            }
        }));

    }

    @Override
    public void setType(String type) {
        pageRequest.setDeductionId(type);
    }

    @Override
    public void setOrderId(String orderId) {
        pageRequest.setOrderId(orderId);
    }

    @Override
    public void getTypeList() {
        // Only the order id is sent. A null response still gives the view an empty list, never
        // null.
        add(HttpRequestManager.getInstance().salaryDeduction(pageRequest.getOrderId(),new CommonSubscriber<List<LinkRewardAndPublishVO>>(mView){

            @Override
            protected void onAnalysisNext(List<LinkRewardAndPublishVO> data) {
                List<IPopListItem> iList = new ArrayList<>();
                if (data != null) {
                    iList.addAll(data);
                }
                mView.typeList(iList);
            }
        }));

    }
}
