/*
 * getCurrentTime and qrCodeCheck take a TalentCalenderDetail, and currentTime and
 * qrCodeCheckSuccess also carry one, so the entry can travel with the result. currentTime pairs it
 * with a long time. Failures arrive as an attCheckfailed message.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.persenter.BaseListPresenter;

public class FlashPunchControl {
    public interface Presenter extends BaseListPresenter<View> {
        public void getCurrentTime(TalentCalenderDetail detail);

        public void qrCodeCheck(String time, String token, TalentCalenderDetail detail);

        public void getCalDetail(String talentId, String date, String time);
    }

    public interface View extends BaseListView {
        void calDetail(TalentCalenderDetail detail);

        void currentTime(long time, TalentCalenderDetail detail);

        void qrCodeCheckSuccess(TalentCalenderDetail detail);

        void attCheckfailed(String msg);

    }
}
