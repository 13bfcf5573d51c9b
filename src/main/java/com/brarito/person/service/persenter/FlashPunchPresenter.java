/*
 * Drives a quick-punch screen. It loads the punch entries, checks scanned QR codes, fetches the
 * server time and loads calendar detail for a work date. The list comes in a single unpaged
 * request, is filtered by punchDevice, and is marked complete at once, so moreData has nothing to
 * do. qrCodeCheck and getCurrentTime carry the caller's TalentCalenderDetail through the request
 * via CommonExtraDataSubscriber, so the view gets back the same entry it asked about.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.FlashPunchControl;
import com.brarito.person.service.entity.TalentCalenderDetail;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FlashPunchPresenter extends RxListPresenter<FlashPunchControl.View> implements FlashPunchControl.Presenter {
    @Inject
    public FlashPunchPresenter(){

    }

    @Override
    public void updateData() {
        add(HttpRequestManager.getInstance().quickPunchList(new CommonSubscriber<List<TalentCalenderDetail>>(mView){
            @Override
            protected void onAnalysisNext(List<TalentCalenderDetail> data) {
                // A null response leaves the view untouched. Otherwise the whole filtered list
                // replaces the current one and paging is closed straight away.
                if (data != null){
                    mView.showListData(filterTask(data),true);
                    mView.noMoreData();
                }
            }
        }));
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise it returns a new list
     * keeping only entries whose punchDevice contains "1"; for example, "1,2" is kept and "2" is
     * dropped.
     */
    private List<TalentCalenderDetail> filterTask(List<TalentCalenderDetail> data) {
        List<TalentCalenderDetail> result = null;
        if (data != null && !data.isEmpty()){
            result = new ArrayList<>();
            for (TalentCalenderDetail d:data) {
                String  punchDevice = d.getPunchDevice();
                if (punchDevice.contains("1")){
                    result.add(d);
                }
            }
        }
        return result;
    }

    /**
     * Left empty because updateData already delivers the full list and calls noMoreData.
     */
    @Override
    public void moreData() {
    }

    @Override
    public void qrCodeCheck(String qrCode, String taskId, TalentCalenderDetail talentCalenderDetail) {
        add(HttpRequestManager.getInstance().qrCodeCheck(qrCode, taskId, new CommonExtraDataSubscriber<Object,TalentCalenderDetail>(mView,talentCalenderDetail){
            @Override
            protected void onAnalysisNext(Object data, TalentCalenderDetail detail) {
                mView.qrCodeCheckSuccess(detail);
            }

            // A failed check reaches the view through attCheckfailed with the server message.
            @Override
            protected void errorInfo(String message) {
                mView.attCheckfailed(message);
            }

        }));
    }

    @Override
    public void getCurrentTime(TalentCalenderDetail extra) {
        // The server time comes back paired with the entry passed in, so the view knows which
        // punch it belongs to.
        add(HttpRequestManager.getInstance().currentTime(new CommonExtraDataSubscriber<Long, TalentCalenderDetail>(mView,extra){
            @Override
            protected void onAnalysisNext(Long data, TalentCalenderDetail extra) {
                mView.currentTime(data,extra);
            }
        }));
    }

    @Override
    public void getCalDetail(String workDate, String taskId, String rewardAndPublishId) {
        add(HttpRequestManager.getInstance().calendar(workDate, taskId, rewardAndPublishId, new CommonSubscriber<TalentCalenderDetail>(mView){
            @Override
            protected void onAnalysisNext(TalentCalenderDetail data) {
                mView.calDetail(data);
            }
        }));
    }
}
