/*
 * Contract for a schedule calendar. The Presenter loads entries for a date or a month, fetches a
 * task's contact details, and runs a QR position check and a current time read for one calendar
 * entry. Those two per-entry calls take the TalentCalenderDetail, and qrCodeCheckSuccess and
 * currentTime hand it back, so results stay tied to their entry.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.CustomerContactDetailVO;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.List;

public class ScheduleCalendarControl {
    public interface Presenter extends BasePresenter<View> {

        void getDateData(String date);

        void qrCodeCheck(String lat, String lgt, TalentCalenderDetail item);

        void getCurrentTime(TalentCalenderDetail item);

        void getMonthData(String month);

        void contactDetail(String taskId);
    }


    public interface View extends BaseView {

        void showDateListData(List<TalentCalenderDetail> dataList, boolean refresh);

        void showMonthListData(List<TalentCalenderDetail> dataList, boolean refresh);

        void attCheckfailed(String res);

        void qrCodeCheckSuccess(TalentCalenderDetail item);

        void currentTime(long time, TalentCalenderDetail item);

        void contactDetailSuccess(CustomerContactDetailVO object);
    }
}
