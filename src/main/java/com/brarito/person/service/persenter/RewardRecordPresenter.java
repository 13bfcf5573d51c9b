/*
 * Loads a paged list of reward and punishment records for the view, plus a separate list of types
 * for a pop-up picker. A single request object holds both the filters and the paging cursor. The
 * setters fill in the type, date and order id. updateData goes back to page 1. moreData sends
 * whatever page the last handled reply left behind. Each reply that carries page info moves the
 * cursor on by one, so moreData is meant to follow an updateData or moreData that succeeded.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.request.RewardPunishmentsRequest;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.control.RewardRecordControl;
import com.brarito.person.service.entity.LinkRewardAndPublishVO;
import com.brarito.person.service.entity.TalentRewardAndPublishVO;
import com.brarito.person.service.entity.TalentSalaryCVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RewardRecordPresenter extends RxListPresenter<RewardRecordControl.View> implements RewardRecordControl.Presenter {

    /**
     * All calls share this request object. Filters set through the setters stay in place across
     * every page. After a reply is handled, pageNum holds the next page to fetch.
     */
    RewardPunishmentsRequest pageRequest = new RewardPunishmentsRequest();

    @Inject
    public RewardRecordPresenter(){

    }

    @Override
    public void updateData(){

        // Only the page is reset; the type, date and order id already set are kept for the
        // refresh.
        pageRequest.setPageNum(1);

        add(HttpRequestManager.getInstance().rewardAndPublishList(pageRequest, new CommonSubscriber<TalentSalaryCVO<TalentRewardAndPublishVO>>(mView){

            @Override
            protected void onAnalysisNext(TalentSalaryCVO<TalentRewardAndPublishVO> talentRewardAndPublishCVO) {
                if(talentRewardAndPublishCVO.getPageInfo() != null) {
                    // Only a reply with page info moves the cursor. A reply without it leaves
                    // pageNum as it was, so moreData would ask for the same page again.
                    pageRequest.setPageNum(pageRequest.getPageNum()+1);
                    mView.totalInfo(String.valueOf(talentRewardAndPublishCVO.getPageInfo().getTotal()), talentRewardAndPublishCVO.getSalary());
                    mView.showListData(talentRewardAndPublishCVO.getPageInfo().getList(), true);
                    // A short page ends the list. For example, if getPageSize() returns 20 and 7
                    // items arrive, the 7 are shown and then noMoreData is called. A null list
                    // skips this check entirely.
                    if(talentRewardAndPublishCVO.getPageInfo().getList() != null && talentRewardAndPublishCVO.getPageInfo().getList().size() < pageRequest.getPageSize()){
                        mView.noMoreData();
                    }
                }else{
                    // With no page info, the view gets a null list, zero totals and an end-of-data
                    // signal in one step.
                    mView.showListData(null, true);
                    mView.totalInfo("0", "0");
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void moreData(){
        // No reset here: the page number left by the last handled reply is sent as is.
        add(HttpRequestManager.getInstance().rewardAndPublishList(pageRequest, new CommonSubscriber<TalentSalaryCVO<TalentRewardAndPublishVO>>(mView){

            @Override
            protected void onAnalysisNext(TalentSalaryCVO<TalentRewardAndPublishVO> talentRewardAndPublishCVO) {
                if(talentRewardAndPublishCVO.getPageInfo() != null) {
                    pageRequest.setPageNum(pageRequest.getPageNum()+1);
                    // Passes false where updateData passes true, so the view can tell a following
                    // page from a refresh; the totals are not updated.
                    mView.showListData(talentRewardAndPublishCVO.getPageInfo().getList(), false);
                    if(talentRewardAndPublishCVO.getPageInfo().getList() != null && talentRewardAndPublishCVO.getPageInfo().getList().size() < pageRequest.getPageSize()){
                        mView.noMoreData();
                    }
                }else{
                    // Missing page info only signals the end; the list and totals are not touched.
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void setType(String type){
        // Stored only; it takes effect on the next updateData or moreData.
        pageRequest.setRewardAndPublishId(type);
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
    public void getTypeList(){
        // Only the order id is sent from the shared request, so setOrderId has to be called first
        // for it to be included.
        add(HttpRequestManager.getInstance().rewardAndPublishList(pageRequest.getOrderId(), new CommonSubscriber<List<LinkRewardAndPublishVO>>(mView){

            @Override
            protected void onAnalysisNext(List<LinkRewardAndPublishVO> linkRewardAndPublishVOList) {
                // The typed reply is copied into a list of IPopListItem. A null reply gives the
                // view an empty list, never null.
                List<IPopListItem> popListItemList = new ArrayList<>();
                if(linkRewardAndPublishVOList != null){
                    popListItemList.addAll(linkRewardAndPublishVOList);
                }
                mView.typeList(popListItemList);
            }
        }));
    }
}
