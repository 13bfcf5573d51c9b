/*
 * Contract for one schedule entry's details. The Presenter loads the entry, replies with agree or
 * decline and a message, reads system time, asks whether the reply button shows for a calendar id
 * and service date, and reads the auto-agree time. The View gets a Long time and the hour as a
 * String.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.persenter.BasePresenter;

public class SchedulingDetailsControl {
    public interface Presenter extends BasePresenter<View> {

        void getCalDetail(String empTaskId, String employeeId, String orderId);

        void replyScheduling(boolean agree, String calendarId, String remsg);

        void getSystemTime();

        void isReplySchedulingButtonDisplay(String calendarId, String serviceDate);

        void getAutoAgreeSchedulingTime();
    }


    public interface View extends BaseView {

        void calDetail(TalentCalenderDetail object);

        void replyResult(boolean b);

        void currentTime(Long aLong);

        void schedulingButtonDisplay(boolean b);

        void autoAgreeTime(String hour);
    }
}
