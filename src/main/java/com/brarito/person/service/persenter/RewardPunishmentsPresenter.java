/*
 * Pages through the reward and punishment list for the RewardPunishmentsControl view, keeping the
 * filter and the page counter in one shared pageRequest. updateData restarts at page 1 and
 * replaces the shown list; moreData fetches the page pageRequest now points at and appends it.
 * setType and setMonth only change pageRequest, so a new filter applies from the next request, and
 * updateData is needed to restart paging.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.request.RewardPunishmentsRequest;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.control.RewardPunishmentsControl;
import com.brarito.person.service.entity.PageDataEntity;
import com.brarito.person.service.entity.RewardType;
import com.brarito.person.service.entity.RewardsPunishments;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RewardPunishmentsPresenter extends RxListPresenter<RewardPunishmentsControl.View> implements RewardPunishmentsControl.Presenter {

    /**
     * Shared by all list requests. Its page number moves on only after a page arrives with a
     * non-null list, so a failed request retries the same page.
     */
    RewardPunishmentsRequest pageRequest = new RewardPunishmentsRequest();

    @Inject
    public RewardPunishmentsPresenter() {
    }

    @Override
    public void updateData() {
        pageRequest.setPageNum(1);
        add(HttpRequestManager.getInstance().rewardAndPunishList(pageRequest, new CommonSubscriber<PageDataEntity<RewardsPunishments>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<RewardsPunishments> t) {
                if (t.getList() != null) {
                    pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                    mView.showListData(t.getList(), true);
                    // A short page ends paging: if the page size were 10 and 7 items came back,
                    // noMoreData is called after they are shown.
                    if (t.getList() != null && t.getList().size() < pageRequest.getPageSize()) {
                        mView.noMoreData();
                    }
                } else {
                    // A null list clears the view and stops further loading.
                    mView.showListData(null, true);
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void moreData() {
        add(HttpRequestManager.getInstance().rewardAndPunishList(pageRequest, new CommonSubscriber<PageDataEntity<RewardsPunishments>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<RewardsPunishments> t) {
                if (t.getList() != null) {
                    pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                    mView.showListData(t.getList(), false);
                    if (t.getList() != null && t.getList().size() < pageRequest.getPageSize()) {
                        mView.noMoreData();
                    }
                } else {
                    mView.noMoreData();
                }

            }
        }));
    }

    @Override
    public void setType(String type) {
        pageRequest.setType(type);
    }

    @Override
    public void setMonth(String month) {
        pageRequest.setMonth(month);
    }

    @Override
    public void getTypeList() {
        add(HttpRequestManager.getInstance().rewardAndPunishTypeC(new CommonSubscriber<List<RewardType>>(mView) {

            @Override
            protected void onAnalysisNext(List<RewardType> t) {
                List<IPopListItem> items = new ArrayList<>();
                if (t != null) {
                    // RewardType items are added as IPopListItem; a null response gives an empty
                    // list.
                    items.addAll(t);
                }
                mView.typeList(items);
            }
        }));
    }
}
