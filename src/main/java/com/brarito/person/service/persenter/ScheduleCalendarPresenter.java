/*
 * Fetches schedule data for the logged-in user and passes each result straight to one view method.
 * The data covers server time, contact details, a month of entries, one day's entries and the
 * result of a QR code check. Every request is added to the base class subscriptions, so detaching
 * the view cancels it. Two of the calls use CommonExtraDataSubscriber to carry a schedule item
 * through the request and hand it back together with the reply.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.ScheduleCalendarControl;
import com.brarito.person.service.entity.CustomerContactDetailVO;
import com.brarito.person.service.entity.TalentCalenderDetail;

import java.util.List;

import javax.inject.Inject;

public class ScheduleCalendarPresenter extends RxPresenter<ScheduleCalendarControl.View> implements ScheduleCalendarControl.Presenter {

    @Inject
    public ScheduleCalendarPresenter(){

    }

    @Override
    public void getCurrentTime(TalentCalenderDetail dailySchedule){
        // The schedule passed in comes back with the time, so the view knows which item the time
        // belongs to.
        add(HttpRequestManager.getInstance().currentTime(new CommonExtraDataSubscriber<Long, TalentCalenderDetail>(mView, dailySchedule){
            @Override
            protected void onAnalysisNext(Long time, TalentCalenderDetail talentCalenderDetail) {
                mView.currentTime(time, talentCalenderDetail);
            }
        }));
    }

    @Override
    public void contactDetail(String contactId){
        add(HttpRequestManager.getInstance().contactDetail(contactId,new CommonSubscriber<CustomerContactDetailVO>(mView) {

            @Override
            protected void onAnalysisNext(CustomerContactDetailVO customerContactDetailVO) {
                mView.contactDetailSuccess(customerContactDetailVO);
            }

        }));
    }

    @Override
    public void getMonthData(String dateTime){
        // The talent id is read from the current login user when the call is made, so a user must
        // be logged in first.
        add(HttpRequestManager.getInstance().calendar(dateTime, LoginUserManager.getInstance().getLoginUser().getTalentId(), new CommonSubscriber<List<TalentCalenderDetail>>(mView){

            @Override
            protected void onAnalysisNext(List<TalentCalenderDetail> dailyScheduleList) {
                mView.showMonthListData(dailyScheduleList, true);
            }
        }));
    }

    @Override
    public void getDateData(String dateTime){
        // Same user lookup as getMonthData, but this asks for one date's detail rather than the
        // month.
        add(HttpRequestManager.getInstance().calendarDetail(dateTime, LoginUserManager.getInstance().getLoginUser().getTalentId(), new CommonSubscriber<List<TalentCalenderDetail>>(mView){

            @Override
            protected void onAnalysisNext(List<TalentCalenderDetail> talentCalenderDetailList) {
                mView.showDateListData(talentCalenderDetailList, true);
            }
        }));
    }

    @Override
    public void qrCodeCheck(String qrcode, String schedulingId, TalentCalenderDetail schedule){
        // The reply body is ignored; on success the view gets back the schedule that was passed
        // in.
        add(HttpRequestManager.getInstance().qrCodeCheck(qrcode, schedulingId, new CommonExtraDataSubscriber<Object, TalentCalenderDetail>(mView, schedule){
            @Override
            protected void onAnalysisNext(Object obj, TalentCalenderDetail data) {
                mView.qrCodeCheckSuccess(data);
            }

            // Overrides errorInfo so that the failure message goes to the view's attendance-check
            // failure callback.
            @Override
            protected void errorInfo(String message) {
                mView.attCheckfailed(message);
            }
        }));
    }

}
