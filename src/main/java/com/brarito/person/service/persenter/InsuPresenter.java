/*
 * Pages through the logged-in user's insurance records, and also fetches the server time and a
 * configured service phone number for the view. updateData restarts from page one and sets the
 * user id on the shared request, and moreData reuses that request for the next page. setDate only
 * stores the date range, so it must come before a load for the range to apply.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.request.InsuRequest;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.InsuControl;
import com.brarito.person.service.entity.PageDataEntity;
import com.brarito.person.service.entity.TalentInsuVO;

import javax.inject.Inject;

public class InsuPresenter extends RxListPresenter<InsuControl.View> implements InsuControl
        .Presenter {
    @Inject
    public InsuPresenter() {
    }

    /**
     * Shared paging request; its page number is the cursor between updateData and moreData.
     */
    InsuRequest pageRequest = new InsuRequest();

    @Override
    public void updateData() {
        pageRequest.setPageNum(1);
        // The talent id is set only here, so moreData depends on updateData having run first.
        pageRequest.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        add(HttpRequestManager.getInstance().insuInfoList(pageRequest,
                new CommonSubscriber<PageDataEntity<TalentInsuVO>>(mView) {
                    @Override
                    protected void onAnalysisNext(PageDataEntity<TalentInsuVO> entity) {
                        if (entity.getList() != null) {
                            // The page counter advances only when a list arrives, so a null
                            // response leaves the next call on the same page.
                            pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                            mView.showListData(entity.getList(), true);
                            // A page smaller than the page size marks the end: with a size of 10,
                            // a page of 4 records calls noMoreData.
                            if (entity.getList() != null && entity.getList().size() <
                                    pageRequest.getPageSize()) {
                                mView.noMoreData();
                            }
                        } else {
                            mView.showListData(null, true);
                            mView.noMoreData();
                        }
                    }
                }));
    }

    @Override
    public void moreData() {
        add(HttpRequestManager.getInstance().insuInfoList(pageRequest,
                new CommonSubscriber<PageDataEntity<TalentInsuVO>>(mView) {
                    @Override
                    protected void onAnalysisNext(PageDataEntity<TalentInsuVO> entity) {
                        if (entity.getList() != null) {
                            pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                            mView.showListData(entity.getList(), false);
                            if (entity.getList() != null && entity.getList().size() <
                                    pageRequest.getPageSize()) {
                                mView.noMoreData();
                            }
                        } else {
                            // A null list while loading more keeps the rows already shown and only
                            // stops further paging.
                            mView.noMoreData();
                        }
                    }
                }));
    }

    @Override
    public void setDate(String startData, String endData) {
        pageRequest.setStartDate(startData);
        pageRequest.setEndDate(endData);
    }

    public String getStartDate() {
        return pageRequest.getStartDate();
    }

    @Override
    public void currentTime() {
        // Passes the server's time value to the view unchanged.
        add(HttpRequestManager.getInstance().currentTime(new CommonSubscriber<Long>(mView) {
            @Override
            protected void onAnalysisNext(Long aLong) {
                mView.time(aLong);
            }
        }));
    }

    @Override
    public void getInsuPhone() {
        // Looks the phone number up by parameter key and gives the string straight to the view.
        add(HttpRequestManager.getInstance().getParamValue("insu_server_phone",
                new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String s) {
                mView.insuPhone(s);
            }
        }));
    }
}
