/*
 * Serves a scheduling detail screen. It gets the server time, accepts or declines a scheduling,
 * checks whether the reply button should show, reads the auto-agree time setting and loads a
 * single calendar entry. Each call starts one request, keeps its subscription in the base class
 * and passes the reply to one view method.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.SchedulingDetailsControl;
import com.brarito.person.service.entity.TalentCalenderDetail;

import javax.inject.Inject;

public class SchedulingDetailsPresenter extends RxPresenter<SchedulingDetailsControl.View> implements SchedulingDetailsControl.Presenter {
    @Inject
    public SchedulingDetailsPresenter(){

    }

    @Override
    public void getSystemTime(){
        add(HttpRequestManager.getInstance().currentTime(new CommonSubscriber<Long>(mView){
            @Override
            protected void onAnalysisNext(Long time) {
                mView.currentTime(time);
            }
        }));
    }

    @Override
    public void replyScheduling(boolean isAgree, String schedulingId, String remark){
        add(HttpRequestManager.getInstance().replyScheduling(isAgree, schedulingId, remark, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object replySchedulingVO) {
                // Reports the choice that was sent; the reply body is ignored.
                mView.replyResult(isAgree);
            }

        }));
    }

    @Override
    public void isReplySchedulingButtonDisplay(String schedulingId, String currentTime){
        add(HttpRequestManager.getInstance().isReplySchedulingButtonDisplay(schedulingId, currentTime, new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String ret) {
                // Only the exact string "1" gives true; null or any other value gives false.
                mView.schedulingButtonDisplay("1".equals(ret));
            }
        }));
    }

    @Override
    public void getAutoAgreeSchedulingTime(){
        // This is the key of a server-side parameter. Its value comes back as a string and is
        // passed to the view without parsing.
        String paramKey = "auto_agree_scheduling_minutes";
        add(HttpRequestManager.getInstance().getParamValue(paramKey, new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String ret) {
                mView.autoAgreeTime(ret);
            }
        }));
    }

    @Override
    public void getCalDetail(String talentId, String date, String schedId){
        // This calendar overload takes the talent id first, then the date and scheduling id, and
        // returns a single entry rather than a list.
        add(HttpRequestManager.getInstance().calendar(talentId, date, schedId, new CommonSubscriber<TalentCalenderDetail>(mView) {
            @Override
            protected void onAnalysisNext(TalentCalenderDetail ret) {
                mView.calDetail(ret);
            }
        }));
    }
}
