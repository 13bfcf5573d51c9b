/*
 * Contract for handling a scanned QR code. The Presenter checks the code with latitude and
 * longitude, looks up a day's or today's schedule, quickly adds the employee to scheduling,
 * fetches e-sign data for a customer binding, reads the current time, registers devices and
 * quickly binds a customer. Most requests take the scanned QrCodeEntity and most View callbacks
 * return it, so each result arrives with its scan.
 */
package com.brarito.person.service.control;

import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.http.request.FastAddEmpToScheduling;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.QrCodeEntity;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.List;

public class QrCodeScanControl {
    public interface Presenter extends BasePresenter<View> {

        void qrCodeCheck(String latitude, String longitude, QrCodeEntity code);

        void getCalDetail(String employId, String employeeId, String date, QrCodeEntity code);

        void calToday(String employeeId, QrCodeEntity code);

        void fastAddEmp(FastAddEmpToScheduling addEmpToScheduling, QrCodeEntity code);

        void getBindCustomerSign(CustomerBindingEmp customerBinding, QrCodeEntity code);

        void getCurrentTime(QrCodeEntity code);

        void getCurrentTimeAddFast(QrCodeEntity code);

        /**
         * The device and quick-bind calls take no QrCodeEntity, and their View callbacks carry
         * none either. deviceMdSuccess returns the customerId instead.
         */
        void deviceNewRegisterReport(String macAddress, String wifiName, String physicalId);

        void deviceRegisterMd(String customerId, String physicalId);

        /**
         * Here code is a String, separate from the QrCodeEntity that the other calls take.
         */
        void quickBindCustomer(String customerId, String code);
    }


    public interface View extends BaseView {
        void attCheckfailed(String res, QrCodeEntity code);

        void qrCodeCheckSuccess(QrCodeEntity code);

        void calDetail(TalentCalenderDetail object, QrCodeEntity code);

        void addTask(QrCodeEntity code);

        void addSuccess(QrCodeEntity code);

        void bindCustomerSign(List<ESignBean> eSignBeans, QrCodeEntity code);

        void currentTimeSuccess(QrCodeEntity code);

        void currentTimeSuccessAddFast(QrCodeEntity code);

        void currentTimeOver(QrCodeEntity code);

        void deviceReportSuccess();

        void deviceMdSuccess(String customerId);

        void quickBindSuccess();
    }
}
