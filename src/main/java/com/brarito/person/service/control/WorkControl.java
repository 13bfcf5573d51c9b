/*
 * Contract for the work screen. The Presenter loads user detail and banners, checks bound cards
 * and customers, the monitor check count, money and flash punch, runs QR and time checks for a
 * calendar entry, and reports location with a UserReportDto. Cards and customers come back as
 * sizes, money as a Double that can be null, and flash punch only as goFlash.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.Advertisement;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.entity.UserReportDto;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.List;

public class WorkControl {
    public interface Presenter extends BasePresenter<View> {

        void getUserDetail();

        void getBanner();

        void checkBindCard();

        void checkBindCustomer();

        void getMonitorCheckCount();

        void checkMoney();

        void checkFlashPunch();

        /**
         * qrCodeCheckSuccess and currentTime both carry a TalentCalenderDetail, so results from
         * this call and getCurrentTime can be tied to their entry.
         */
        void qrCodeCheck(String latitude, String longitude, TalentCalenderDetail item);

        void getCurrentTime(TalentCalenderDetail item);

        void reportLocation(UserReportDto dto);
    }


    public interface View extends BaseView {

        void userDetail(User user);

        void bannerList(List<Advertisement> advertisements);

        void bindCard(int size);

        void bindCustomer(int size);

        void moneyIncome(Double aDouble);

        void monitorCheckCount(int count);

        void goFlash();

        void attCheckfailed(String res);

        void qrCodeCheckSuccess(TalentCalenderDetail item);

        void currentTime(long aLong, TalentCalenderDetail item);
    }
}
