/*
 * Drives the work screen's network calls: each method builds a request through HttpRequestManager,
 * registers the returned subscription with add(), and hands the parsed result to the view through
 * mView. The quick punch flow starts in checkFlashPunch. It keeps list entries whose punch device
 * string contains "1", sends a single entry to goQrCodeScan, and passes several entries one by one
 * to setIsGoFlash. setIsGoFlash compares deadlines against the currentTime field, which only the
 * no-argument getCurrentTime fills from the server, so that call should have completed first;
 * until then currentTime is 0. qrCodeCheck and getCurrentTime(bean) carry a TalentCalenderDetail
 * through the request unchanged via CommonExtraDataSubscriber.
 */
package com.brarito.person.service.persenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.person.WCApplication;
import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.WorkControl;
import com.brarito.person.service.entity.AccountBankVO;
import com.brarito.person.service.entity.Advertisement;
import com.brarito.person.service.entity.AdvertisementRequestBean;
import com.brarito.person.service.entity.CalenderPunch;
import com.brarito.person.service.entity.MonitorCheckListRequest;
import com.brarito.person.service.entity.MonitorCheckListVO;
import com.brarito.person.service.entity.PageDataEntity;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.entity.UserReportDto;
import com.brarito.person.ui.activity.QrCodeScanActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkPresenter extends RxPresenter<WorkControl.View> implements WorkControl.Presenter {

    private int unreadCount;
    private int newSystemMessage;

    /**
     * The empty injectable constructor is what WorkPresenter_Factory calls before applying member
     * injection.
     */
    @Inject
    public WorkPresenter() {
    }


    @Override
    public void qrCodeCheck(String qrCodeId, String latitude, TalentCalenderDetail bean) {
        // The response body is ignored: on success the view gets back the same bean that was
        // passed in, which CommonExtraDataSubscriber holds and hands to onAnalysisNext.
        add(HttpRequestManager.getInstance().qrCodeCheck(qrCodeId, latitude, new CommonExtraDataSubscriber<Object, TalentCalenderDetail>(mView, bean) {
            @Override
            protected void onAnalysisNext(Object value, TalentCalenderDetail bean) {
                mView.qrCodeCheckSuccess(bean);
            }

            @Override
            protected void errorInfo(String errorMsg) {
                // Failures reach the view through attCheckfailed with the error message.
                mView.attCheckfailed(errorMsg);
            }
        }));
    }

    @Override
    public void getCurrentTime(TalentCalenderDetail bean) {
        // Used when the punch way is 2: the view receives the server time paired with the task it
        // was requested for.
        add(HttpRequestManager.getInstance().currentTime(new CommonExtraDataSubscriber<Long, TalentCalenderDetail>(mView, bean) {
            @Override
            protected void onAnalysisNext(Long value, TalentCalenderDetail bean) {
                mView.currentTime(value, bean);
            }
        }));
    }

    /**
     * Last server time fetched by the no-argument getCurrentTime; read only by setIsGoFlash and 0
     * until a response has arrived.
     */
    private long currentTime;

    /**
     * Unlike the overload above, this stores the server time in currentTime and tells the view
     * nothing.
     */
    public void getCurrentTime() {
        add(HttpRequestManager.getInstance().currentTime(new CommonSubscriber<Long>(mView) {
            @Override
            protected void onAnalysisNext(Long value) {
                currentTime = value;
            }
        }));
    }

    @Override
    public void checkFlashPunch() {
        add(HttpRequestManager.getInstance().quickPunchList(new CommonSubscriber<List<TalentCalenderDetail>>(mView) {
            @Override
            protected void onAnalysisNext(List<TalentCalenderDetail> value) {
                // filterTask returns null for a null or empty response and an empty list when
                // nothing matches; both lead to the same no-task toast.
                List<TalentCalenderDetail> currentTasking = filterTask(value);
                if (currentTasking == null || currentTasking.size() == 0) {
                    ToastUtils.show("您没有任务需要签到");
                } else {
                    // Exactly one matching task goes straight to scanning or time lookup; with two
                    // or more, each is checked separately by setIsGoFlash and may open the quick
                    // punch screen.
                    if (currentTasking.size() == 1) {
                        TalentCalenderDetail bean = currentTasking.get(0);
                        goQrCodeScan(bean);
                    } else {
                        for (TalentCalenderDetail bean : currentTasking) {
                            setIsGoFlash(bean);
                        }
                    }
                }

            }
        }));
    }

    private List<TalentCalenderDetail> filterTask(List<TalentCalenderDetail> value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        List<TalentCalenderDetail> currentTasking = new ArrayList<>();
        for (TalentCalenderDetail bean : value) {
            // The match is a substring test, so punch device values such as "1" and "1,2" are both
            // kept.
            if (bean.getPunchDevice().contains("1")) {
                currentTasking.add(bean);
            }
        }
        return currentTasking;
    }

    private void setIsGoFlash(TalentCalenderDetail bean) {
        // With multi-punch at "0", goFlash is called once for every punch whose completion flag is
        // not "1", so two pending punches give two calls; this runs independently of the time
        // checks below.
        if ("0".equals(bean.getEnableMultiPunch())) {
            if (bean.getCalenderPunchVOList() != null && bean.getCalenderPunchVOList().size() > 0) {
                for (CalenderPunch calenderPunch : bean.getCalenderPunchVOList()) {
                    if ("1".equals(calenderPunch.getIsAttendanceCompleted())) {
                        continue;
                    }
                    mView.goFlash();
                }
            }
        }
        // With the switch at "1" the deadline is endTimeSet parsed as "yyyy-MM-dd HH:mm"; an empty
        // value or a parse failure leaves end at 0, so any positive currentTime counts as past it
        // and the toast is shown.
        if ("1".equals(bean.getPunchTimeManageSwitch())) {
            long end = 0;
            try {
                String endTimeSet = bean.getEndTimeSet();
                if (!TextUtils.isEmpty(endTimeSet)) {
                    end = DateUtils.stringToLong(endTimeSet, "yyyy-MM-dd HH:mm");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (currentTime > end) {
                ToastUtils.show("超出签到设置结束签到时间，且无单独开始签到卡");
            } else {
                mView.goFlash();
            }
        } else if ("0".equals(bean.getPunchTimeManageSwitch())) {
            long end = 0;
            // With the switch at "0" the deadline is workEndTime on the scheduling date when
            // endWorkType is "1", otherwise the same clock time one day later via
            // getOffsetDay(..., 1); any other switch value skips the time check.
            if (TextUtils.equals("" + 1, bean.getEndWorkType())) {
                end = DateUtils.getNumer(bean.getSchedulingDate() + " " + bean.getWorkEndTime());
            } else {
                end = DateUtils.getNumer(DateUtils.getOffsetDay(bean.getSchedulingDate(), 1) + " " + bean.getWorkEndTime());
            }
            if (currentTime > end) {
                ToastUtils.show("超出任务结束时间（预期结束签到时间），且无单独的开始签到卡");
            } else {
                mView.goFlash();
            }
        }
    }


    private void goQrCodeScan(TalentCalenderDetail bean) {
        // punchWay is parsed as an integer: 1 opens the QR scanner with the schedule name under
        // "name", 2 fetches server time through getCurrentTime(bean), and any other number does
        // nothing.
        if (Integer.parseInt(bean.getPunchWay()) == 1) {
            //QR code
            Bundle bundle = new Bundle();
            bundle.putString("name", bean.getSchedulingName());
            ActivityUtils.switchTo(WCApplication.getInstance(), QrCodeScanActivity.class, bundle);
        } else if (Integer.parseInt(bean.getPunchWay()) == 2) {
            //先获取服务器时间
            getCurrentTime(bean);
        }
    }

    @Override
    public void checkMoney() {
        // The month argument is the first seven characters of the string from getNowyyyyMMdd; the
        // two other filters are passed as null.
        add(HttpRequestManager.getInstance().monthSum(DateUtils.getNowyyyyMMdd().substring(0, 7), null, null, new CommonSubscriber<Double>(mView) {
            @Override
            protected void onAnalysisNext(Double value) {
                mView.moneyIncome(value);
            }
        }));
    }

    @Override
    public void getBanner() {
        // The banner query uses fixed code values, with page number and page size both 0.
        AdvertisementRequestBean bean = new AdvertisementRequestBean();
        bean.setDevice("4");
        bean.setDisplayObj("4");
        bean.setLocation("3");
        bean.setPageNum(0);
        bean.setApiType("2");
        bean.setPageSize(0);
        add(HttpRequestManager.getInstance().advertisementList(bean, new CommonSubscriber<PageDataEntity<Advertisement>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<Advertisement> data) {
                mView.bannerList(data.getList());
            }
        }));
    }

    @Override
    public void getMonitorCheckCount() {
        // Without a talent id no request is made, so monitorCheckCount is not called at all.
        if (TextUtils.isEmpty(LoginUserManager.getInstance().getLoginUser().getTalentId())) {
            return;
        }
        MonitorCheckListRequest request = new MonitorCheckListRequest();
        request.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        request.setQueryType("1");
        request.setPageNum(0);
        request.setPageSize(0);
        add(HttpRequestManager.getInstance().getMonitorCheckList(request, new CommonSubscriber<PageDataEntity<MonitorCheckListVO>>(mView) {
            @Override
            protected void onAnalysisNext(PageDataEntity<MonitorCheckListVO> value) {
                // Counts entries whose configStatus is "2" and status is "1"; a null page or list
                // still reports 0 to the view.
                int count = 0;
                if (value != null) {
                    List<MonitorCheckListVO> list = value.getList();
                    if (list != null && !list.isEmpty()) {
                        for (MonitorCheckListVO bean : list) {
                            if ("2".equals(bean.getConfigStatus()) && "1".equals(bean.getStatus())) {
                                ++count;
                            }
                        }
                    }
                }
                mView.monitorCheckCount(count);
            }
        }));
    }

    @Override
    public void reportLocation(UserReportDto rportData) {
        // The response only goes to the base handler; nothing is reported to the view on success.
        add(HttpRequestManager.getInstance().reportLocation(rportData, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                super.onAnalysisNext(o);
            }
        }));
    }

    @Override
    public void getUserDetail() {
        add(HttpRequestManager.getInstance().baseInfo(new CommonSubscriber<User>(mView) {
            @Override
            protected void onAnalysisNext(User value) {
                // The user is stored in LoginUserManager before the view callback runs.
                LoginUserManager.getInstance().saveLoginUserInfo(value);
                mView.userDetail(value);
            }
        }));
    }

    @Override
    public void checkBindCard() {
        add(HttpRequestManager.getInstance().bankCardList(new CommonSubscriber<AccountBankVO>(mView) {
            @Override
            protected void onAnalysisNext(AccountBankVO value) {
                // Reports the number of bound cards; a null response or a null or empty list gives
                // 0.
                mView.bindCard(value == null
                        || value.getList() == null || value.getList().isEmpty() ? 0 : value.getList().size());
            }
        }));
    }

    @Override
    public void checkBindCustomer() {
        add(HttpRequestManager.getInstance().customers(new CommonSubscriber<Integer>(mView) {
            @Override
            protected void onAnalysisNext(Integer value) {
                mView.bindCustomer(value);
            }
        }));
    }
}
