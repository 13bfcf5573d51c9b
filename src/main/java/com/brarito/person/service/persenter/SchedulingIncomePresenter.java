/*
 * Loads a paged list of salary tasks for the view, with totals and a salary figure, plus a list of
 * tasks offered as pop-up choices. One request object carries the task, date and order filters and
 * the paging cursor. updateData restarts at page 1 and shows the totals. moreData fetches the page
 * after the last one handled. Only replies that include page info advance the cursor, so moreData
 * depends on an earlier successful load.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.request.RewardPunishmentsRequest;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.control.SchedulingIncomeControl;
import com.brarito.person.service.entity.LinkTaskVO;
import com.brarito.person.service.entity.TalentSalaryCVO;
import com.brarito.person.service.entity.TalentTaskVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SchedulingIncomePresenter extends RxListPresenter<SchedulingIncomeControl.View> implements SchedulingIncomeControl.Presenter {

    /**
     * Shared by all calls. Filters stay set across pages, and after each reply with page info,
     * pageNum names the next page to request.
     */
    RewardPunishmentsRequest pageRequest = new RewardPunishmentsRequest();

    @Inject
    public SchedulingIncomePresenter(){

    }

    @Override
    public void updateData(){

        // Restart at the first page while keeping the task, date and order filters already set.
        pageRequest.setPageNum(1);

        add(HttpRequestManager.getInstance().salaryTaskList(pageRequest, new CommonSubscriber<TalentSalaryCVO<TalentTaskVO>>(mView){

            @Override
            protected void onAnalysisNext(TalentSalaryCVO<TalentTaskVO> talentTaskCVO) {
                if(talentTaskCVO.getPageInfo() != null) {
                    // The cursor advances only here. A reply without page info leaves it unchanged
                    // for the next moreData.
                    pageRequest.setPageNum(pageRequest.getPageNum()+1);
                    mView.totalInfo(String.valueOf(talentTaskCVO.getPageInfo().getTotal()), talentTaskCVO.getSalary());
                    mView.showListData(talentTaskCVO.getPageInfo().getList(), true);
                    // Fewer items than the page size means this was the last page. For example, if
                    // getPageSize() returns 20 and 20 items arrive, loading stays open; 19 items
                    // end it. A null list skips the check.
                    if(talentTaskCVO.getPageInfo().getList() != null && talentTaskCVO.getPageInfo().getList().size() < pageRequest.getPageSize()){
                        mView.noMoreData();
                    }
                }else{
                    // No page info is treated as an empty result: a null list, "0" totals and the
                    // end of data.
                    mView.showListData(null, true);
                    mView.totalInfo("0", "0");
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void moreData(){
        // Uses the page number advanced by the previous reply; nothing is reset here.
        add(HttpRequestManager.getInstance().salaryTaskList(pageRequest, new CommonSubscriber<TalentSalaryCVO<TalentTaskVO>>(mView){

            @Override
            protected void onAnalysisNext(TalentSalaryCVO<TalentTaskVO> talentTaskCVO) {
                if(talentTaskCVO.getPageInfo() != null) {
                    pageRequest.setPageNum(pageRequest.getPageNum()+1);
                    mView.showListData(talentTaskCVO.getPageInfo().getList(), false);
                    if(talentTaskCVO.getPageInfo().getList() != null && talentTaskCVO.getPageInfo().getList().size() < pageRequest.getPageSize()){
                        mView.noMoreData();
                    }
                }else{
                    // Without page info this only ends loading; what is already shown and the
                    // totals are left alone.
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void setTaskId(String taskId){
        // Stored in the shared request and applied on the next list call.
        pageRequest.setTaskId(taskId);
    }

    @Override
    public void setDate(String date){
        pageRequest.setSchedulingDate(date);
    }

    @Override
    public void setOrderId(String orderId){
        pageRequest.setOrderId(orderId);
    }

    @Override
    public void getTaskList(){
        // Sends just the order id from the shared request, so setOrderId needs to come before this
        // call.
        add(HttpRequestManager.getInstance().salaryTask(pageRequest.getOrderId(), new CommonSubscriber<List<LinkTaskVO>>(mView){

            @Override
            protected void onAnalysisNext(List<LinkTaskVO> linkTaskVOList) {
                // Copies the tasks into a list of IPopListItem. A null reply still gives the view
                // an empty list.
                List<IPopListItem> popListItemList = new ArrayList<>();
                if(linkTaskVOList != null){
                    popListItemList.addAll(linkTaskVOList);
                }
                mView.typeList(popListItemList);
            }
        }));
    }
}
