/*
 * Drives a paged list of monitor-check records and the two report actions for one monitor. A
 * single MonitorCheckListRequest, seeded with the logged-in user's talent id, is shared by both
 * list calls: updateData resets it to page 1, each page that arrives with a list advances the page
 * number, and moreData reuses whatever page and query type it holds. setQueryType should therefore
 * come before updateData, because a later change only affects the next request. Every subscription
 * is passed to add, and results reach the view through CommonSubscriber callbacks.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.MonitorCheckControl;
import com.brarito.person.service.entity.MonitorCheckListRequest;
import com.brarito.person.service.entity.MonitorCheckListVO;
import com.brarito.person.service.entity.PageDataEntity;

import javax.inject.Inject;

public class MonitorCheckPresenter extends RxListPresenter<MonitorCheckControl.View> implements MonitorCheckControl.Presenter {

    private MonitorCheckListRequest request = new MonitorCheckListRequest();

    @Inject
    public MonitorCheckPresenter(){
        // Reads the logged-in user when the presenter is built, so a user must already be logged
        // in at injection time.
        request.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
    }

    public void setQueryType(String queryType){
        request.setQueryType(queryType);
    }

    @Override
    public void updateData() {
        // Restarting at page 1 lets a refresh work after any number of moreData calls; on success
        // the page becomes 2, so the following moreData asks for page 2.
        request.setPageNum(1);
        add(HttpRequestManager.getInstance().getMonitorCheckList(request, new CommonSubscriber<PageDataEntity<MonitorCheckListVO>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<MonitorCheckListVO> pageDataEntity) {
                if(null!=pageDataEntity.getList()){
                    request.setPageNum(request.getPageNum()+1);
                    mView.showListData(pageDataEntity.getList(), true);
                    if (pageDataEntity.getIsLastPage()) {
                        mView.noMoreData();
                    }
                }else{
                    // A missing list on refresh still replaces the view's contents (true) with
                    // null and stops further paging.
                    mView.showListData(null, true);
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void moreData() {
        add(HttpRequestManager.getInstance().getMonitorCheckList(request, new CommonSubscriber<PageDataEntity<MonitorCheckListVO>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<MonitorCheckListVO> pageDataEntity) {
                if(null!=pageDataEntity.getList()){
                    // Only a page that carries a list advances the counter; its items are appended
                    // (false) rather than replacing what is shown.
                    request.setPageNum(request.getPageNum()+1);
                    mView.showListData(pageDataEntity.getList(), false);
                    if (pageDataEntity.getIsLastPage()) {
                        mView.noMoreData();
                    }
                }else{
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void preReport(String monitorId) {
        add(HttpRequestManager.getInstance().preMonitorReport(monitorId,new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.preReportSuccess();
            }
            @Override
            protected void errorInfo(String errorMessage) {
                // Failures of the pre-report step and of the report itself both go to the same
                // reportFail view method with the server's message.
                mView.reportFail(errorMessage);
            }
        }));
    }

    @Override
    public void report(String monitorId) {
        add(HttpRequestManager.getInstance().monitorReport(monitorId, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.reportSuccess();
            }
            @Override
            protected void errorInfo(String errorMessage) {
                mView.reportFail(errorMessage);
            }
        }));
    }

}
