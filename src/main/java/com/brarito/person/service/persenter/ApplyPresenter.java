/*
 * Pages through the logged-in talent's application list for a CommonListControl view. updateData
 * restarts from page 1, and moreData fetches the page held in pageNum. Each successful response
 * advances pageNum by one, and a page shorter than pageSize ends paging through noMoreData.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.CommonListControl;
import com.brarito.person.service.entity.PageDataEntity;
import com.brarito.person.service.entity.SchedulingCodeApply;

import javax.inject.Inject;

public class ApplyPresenter extends RxListPresenter<CommonListControl.View> implements CommonListControl.Presenter {

    /**
     * Next page to request; it becomes 2 after a successful refresh and only advances inside the
     * success callbacks, so a call that never reaches them asks for the same page again.
     */
    int pageNum = 1;
    /**
     * Threshold for the end-of-data test: a page of 15 items calls noMoreData, while a page of 20
     * or more leaves paging open.
     */
    int pageSize = 20;

    @Inject
    public ApplyPresenter() {
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public void updateData() {
        // Reset before the request so that a refresh after several moreData calls counts from 1
        // again; the request itself always asks for page 1.
        pageNum = 1;
        add(HttpRequestManager.getInstance().applyListTalent(LoginUserManager.getInstance()
                .getLoginUser().getTalentId(), 1, 30, new CommonSubscriber<PageDataEntity<SchedulingCodeApply>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<SchedulingCodeApply> t) {
                if (t.getList() != null) {
                    pageNum++;
                    mView.showListData(t.getList(), true);
                    if (t.getList() != null && t.getList().size() < pageSize) {
                        mView.noMoreData();
                    }
                } else {
                    // A missing list still reaches the view as null with the refresh flag, and
                    // then paging ends.
                    mView.showListData(null, true);
                    mView.noMoreData();
                }
            }
        }));
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public void moreData() {
        // Sends pageNum with the same size 30 as updateData.
        add(HttpRequestManager.getInstance().applyListTalent(LoginUserManager.getInstance()
                .getLoginUser().getTalentId(), pageNum, 30, new CommonSubscriber<PageDataEntity<SchedulingCodeApply>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<SchedulingCodeApply> t) {
                if (t.getList() != null) {
                    pageNum++;
                    mView.showListData(t.getList(), false);
                    if (t.getList() != null && t.getList().size() < pageSize) {
                        mView.noMoreData();
                    }
                } else {
                    // Unlike the refresh path, a null list here leaves the shown data untouched
                    // and only ends paging.
                    mView.noMoreData();
                }
            }
        }));
    }
}
