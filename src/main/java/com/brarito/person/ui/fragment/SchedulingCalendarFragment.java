/*
 * Shows a month or week calendar of the user's scheduled tasks, with a list of rows for the
 * selected day below it. A month change asks the presenter for that month's data.
 * showMonthListData turns each scheduled day into a scheme-marked Calendar and stores it in map.
 * onCalendarSelect requests a day's rows only for dates held in map, and showDateListData flattens
 * the reply into adapter rows. The attendance button first fetches server time: currentTime either
 * opens the failure screen or starts a QR check, and a passed check opens the start or end punch
 * screen. Bus events, onResume and being shown again reload the selected day.
 */
package com.brarito.person.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.ScheduleCalendarControl;
import com.brarito.person.service.entity.CalenderPunch;
import com.brarito.person.service.entity.CalenderRewards;
import com.brarito.person.service.entity.CustomerContactDetailVO;
import com.brarito.person.service.entity.TalentCalenderBaseItem;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.TalentCalenderMenu;
import com.brarito.person.service.entity.TalentCalenderPunch;
import com.brarito.person.service.entity.TalentCalenderReward;
import com.brarito.person.service.entity.TalentCalenderScheduling;
import com.brarito.person.service.entity.TalentCalenderSpace;
import com.brarito.person.service.persenter.ScheduleCalendarPresenter;
import com.brarito.person.ui.activity.PunchEndActivity;
import com.brarito.person.ui.activity.PunchFailedActivity;
import com.brarito.person.ui.activity.PunchStartActivity;
import com.brarito.person.ui.activity.QrCodeScanActivity;
import com.brarito.person.ui.activity.SchedulingDetailsActivity;
import com.brarito.person.ui.activity.UpdateOutPutActivity;
import com.brarito.person.ui.adapter.ScheduleCalendarAdapter;
import com.brarito.person.ui.view.TipDialog;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is at once the calendar's month and select listener, the presenter's view callback
 * and the adapter's item and child click listener, so every event comes back into this one
 * instance.
 */
public class SchedulingCalendarFragment extends BaseFragment<ScheduleCalendarPresenter> implements CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener, ScheduleCalendarControl.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * These view fields are filled by the view binding when the layout is bound, and nulled again
     * on unbind.
     */
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.f_rv)
    RecyclerView recyclerView;
    /**
     * Scheduled days keyed by Calendar.toString(). showMonthListData fills it and passes it to
     * setSchemeDate to mark days, and onCalendarSelect checks it before loading a day. Entries
     * from months loaded earlier stay in it.
     */
    Map<String, Calendar> map = new HashMap<>();
    ScheduleCalendarAdapter scheduleCalendarAdapter;
    /**
     * The year and month of the last page change, set in onMonthChange.
     */
    private int year;
    private int month;
    /**
     * Customer id of the last tapped phone row, kept until the call permission result reaches
     * onPermissionsGranted.
     */
    private String recCustomerId = "";
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.img_show_hide)
    ImageView imgShowHide;

    @Override
    public void initInject() {
        // Supplies mPresenter through the fragment component; initData and every callback below
        // rely on it.
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("我的任务");
        // Each paging button moves one page in the mode now shown, so one month in month view and
        // one week in week view.
        RxViewUtils.click(tvPre, o -> mCalendarView.scrollToPre());
        RxViewUtils.click(tvNext, o -> mCalendarView.scrollToNext());

        // When the calendar switches between month and week view, the paging labels switch between
        // month and week wording and the fold/unfold icon follows.
        mCalendarView.setOnViewChangeListener(isMonth -> {
            if (isMonth) {
                tvPre.setText("上月");
                tvNext.setText("下月");
                imgShowHide.setImageResource(R.mipmap.fold_light);
            } else {
                tvPre.setText("上周");
                tvNext.setText("下周");
                imgShowHide.setImageResource(R.mipmap.unfold_light);
            }
        });

        // The toggle row shrinks an expanded calendar and expands a collapsed one.
        RxViewUtils.click(llView, o -> {
            if (calendarLayout.isExpand()) {
                calendarLayout.shrink();
            } else {
                calendarLayout.expand();
            }
        });

        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        scheduleCalendarAdapter = new ScheduleCalendarAdapter();
        scheduleCalendarAdapter.setOnItemChildClickListener(this);
        scheduleCalendarAdapter.setOnItemClickListener(this);
        // Placeholder shown whenever the adapter holds no rows, for example right after a month
        // change or a day selection clears it.
        View emptyViewLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false);
        ((TextView) emptyViewLayout.findViewById(R.id.tv_empty)).setText("暂无任务信息");
        recyclerViewlistener(recyclerView);
        scheduleCalendarAdapter.bindToRecyclerView(recyclerView);
        scheduleCalendarAdapter.setEmptyView(emptyViewLayout);
        recyclerView.setAdapter(scheduleCalendarAdapter);
        // Loads today's month once at start, then fetches server time with a null detail, which
        // currentTime uses only to update the adapter's clock.
        onMonthChange(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
        mPresenter.getCurrentTime(null);
    }

    /**
     * Builds the zero-padded month key for the presenter: month 3 becomes "-03" after the year,
     * and month 11 stays "-11".
     */
    private String getYearMonth(int year, int month) {
        if (month < 10) {
            return year + "-0" + month;
        } else
            return year + "-" + month;
    }

    /**
     * Builds a calendar day that carries a single scheme whose object is that day's detail, so the
     * calendar view marks the day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, TalentCalenderDetail talentCalenderDetail) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar.Scheme scheme = new Calendar.Scheme();
        scheme.setObj(talentCalenderDetail);
        calendar.addScheme(scheme);
        return calendar;
    }

    /**
     * Stores the new page, updates the header, clears the list so rows from the previous day do
     * not linger, and requests that month's data, which comes back in showMonthListData.
     */
    @Override
    public void onMonthChange(int year, int month) {
        this.year = year;
        this.month = month;
        tvCurrentMonth.setText(String.format("%d年%d月", year, month));
        scheduleCalendarAdapter.setNewData(null);
        mPresenter.getMonthData(getYearMonth(year, month));
    }

    /**
     * Reloads the selected day's rows after a punch_success bus event. onResume and
     * onHiddenChanged call it directly with an empty argument, which it never reads. Unlike
     * onCalendarSelect, it does not check map before asking for the day.
     */
    @Subscribe(tags = {
            @Tag("punch_success")
    }, thread = EventThread.MAIN_THREAD)
    public void attRepulse(String type) {
        showWaiteDialog();
        mPresenter.getDateData(getYearMonthDay(mCalendarView.getSelectedCalendar().getYear(), mCalendarView.getSelectedCalendar().getMonth(), mCalendarView.getSelectedCalendar().getDay()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again refreshes the selected day, as onResume does.
        if (!hidden) {
            attRepulse("");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        attRepulse("");
    }

    /**
     * Zero-pads month and day: month 3 and day 9 give "-03-09", while values of 10 or more are
     * written as they are.
     */
    private String getYearMonthDay(int year, int month, int day) {
        return year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-" + (day < 10 ? "0" + day : String.valueOf(day));
    }

    /**
     * Nothing happens when a day outside the calendar's range is picked.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Clears the list first, then requests the day's data only when map holds a scheme for that
     * day, so a day without scheduling shows the empty view. isClick is not consulted, so a
     * selection made in code also loads data.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        scheduleCalendarAdapter.setNewData(null);
        if (map.containsKey(calendar.toString())) {
            showWaiteDialog();
            mPresenter.getDateData(getYearMonthDay(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        }
    }

    /**
     * On a to_work bus event the host activity is closed.
     */
    @Subscribe(tags = {
            @Tag("to_work")
    }, thread = EventThread.MAIN_THREAD)
    public void skill(String type) {
        getActivity().finish();
    }

    /**
     * Routes taps on a row's child views to navigation, attendance, QR scan, delay info, a phone
     * call or the output update. The row and its detail are read first; the method returns early
     * when AppUtils.onClick() is true.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because showDateListData only adds TalentCalenderBaseItem subclasses.
        TalentCalenderBaseItem talentCalenderBaseItem = (TalentCalenderBaseItem) adapter.getData().get(position);
        TalentCalenderDetail talentCalenderDetail = talentCalenderBaseItem.getTalentCalenderDetail();
        if (AppUtils.onClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_address:
                // Opens the map navigation chooser with the detail's latitude, longitude and
                // working place.
                showMapNavigatorDialog(talentCalenderBaseItem.getTalentCalenderDetail().getLatitude(), talentCalenderBaseItem.getTalentCalenderDetail().getLongitude(), talentCalenderBaseItem.getTalentCalenderDetail().getWorkingPlace());
                break;
            // Attendance begins by fetching server time for this detail. The answer arrives in
            // currentTime, which decides between the failure screen and the QR check.
            case R.id.tv_att:
                showWaiteDialog();
                mPresenter.getCurrentTime(talentCalenderDetail);
                break;
            // Opens the scanner, passing the scheduling name under "name".
            case R.id.tv_qrcode:
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", talentCalenderDetail.getSchedulingName());
                ActivityUtils.switchTo(WCApplication.getInstance(), QrCodeScanActivity.class, bundle1);
                break;
            // Shows how late sign-out may be delayed, but only when the detail has an end-work
            // time set.
            case R.id.ll_work_time:
                if (!TextUtils.isEmpty(talentCalenderDetail.getEndWorkTimeSet())) {
                    BlackDialogFragment newInstance = BlackDialogFragment.newInstance("可延迟签退到" + DateUtils.getMMddHHmm(talentCalenderDetail.getEndWorkTimeSet()));
                    newInstance.show(getFragmentManager(), "BlackDialogFragment");
                }
                break;
            // All four phone views share one path: remember the customer id, then request the call
            // permission. The contact lookup runs only after onPermissionsGranted.
            case R.id.iv_phone:
            case R.id.iv_no_phone:
            case R.id.fl_phone:
            case R.id.fl_no_phone:
                recCustomerId = talentCalenderDetail.getRecCustomerId();
                PermissionUtils.request(this, PermissionUtils.REQUEST_CALL_PHONE);
                break;
            // Opens the output update screen with the whole detail serialized under "object".
            case R.id.tv_out_put:
                Bundle menuBundle = new Bundle();
                menuBundle.putSerializable("object", talentCalenderDetail);
                ActivityUtils.switchTo(WCApplication.getInstance(), UpdateOutPutActivity.class, menuBundle);
                break;
        }
    }

    /**
     * Adds each scheduled day of the month to map, then hands the whole map to the calendar. A
     * null list changes nothing. Details whose hasScheduling is the string "false" are skipped.
     * calendarDate is split on "-" into year, month and day, and parseInt drops leading zeros, so
     * "03" becomes 3, matching the Calendar built from ints.
     */
    @Override
    public void showMonthListData(List<TalentCalenderDetail> talentCalenderDetails, boolean canShow) {
        //月份数据
        if (talentCalenderDetails != null) {
            for (TalentCalenderDetail talentCalenderDetail : talentCalenderDetails) {
                if ("false".equals(talentCalenderDetail.getHasScheduling())) {
                    continue;
                }
                String[] dates = talentCalenderDetail.getCalendarDate().split("-");
                Calendar calendar = getSchemeCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]), talentCalenderDetail);
                map.put(calendar.toString(), calendar);
            }
            mCalendarView.setSchemeDate(map);
        }
    }

    /**
     * Flattens the day's details into adapter rows in a fixed order per detail: one scheduling
     * row, then punch rows, then reward rows, then either a menu row or a spacer. For example, a
     * detail with two punches, one reward and a status other than "3" gives five rows: scheduling,
     * punch 0, punch 1, reward 0, menu. A null list gives no rows, which shows the empty view.
     */
    @Override
    public void showDateListData(List<TalentCalenderDetail> talentCalenderDetails, boolean canShow) {
        List<TalentCalenderBaseItem> talentCalenderBaseItels = new ArrayList<>();
        //点击数据
        if (talentCalenderDetails != null) {
            for (TalentCalenderDetail talentCalenderDetail : talentCalenderDetails) {
                TalentCalenderScheduling bindScheduling = new TalentCalenderScheduling();
                bindScheduling.setTalentCalenderDetail(talentCalenderDetail);
                talentCalenderBaseItels.add(bindScheduling);
                // With a null punch list, one placeholder punch row is still added, holding an
                // empty CalenderPunch at index 0. An empty, non-null list adds no punch rows.
                if (talentCalenderDetail.getCalenderPunchVOList() != null) { //打卡
                    for (int i = 0; i < talentCalenderDetail.getCalenderPunchVOList().size(); i++) {
                        CalenderPunch calenderPunch = talentCalenderDetail.getCalenderPunchVOList().get(i);
                        TalentCalenderPunch talentCalenderPunch = new TalentCalenderPunch();
                        talentCalenderPunch.setTalentCalenderDetail(talentCalenderDetail);
                        talentCalenderPunch.setCalenderPunch(calenderPunch);
                        talentCalenderPunch.setIndex(i);
                        talentCalenderBaseItels.add(talentCalenderPunch);
                    }
                } else {
                    CalenderPunch calenderPunch = new CalenderPunch();
                    TalentCalenderPunch talentCalenderPunch = new TalentCalenderPunch();
                    talentCalenderPunch.setTalentCalenderDetail(talentCalenderDetail);
                    talentCalenderPunch.setCalenderPunch(calenderPunch);
                    talentCalenderPunch.setIndex(0);
                    talentCalenderBaseItels.add(talentCalenderPunch);
                }
                //奖励

                if (talentCalenderDetail.getCalenderRewardsVOList() != null) {
                    for (int i = 0; i < talentCalenderDetail.getCalenderRewardsVOList().size(); i++) {
                        CalenderRewards calenderRewards = talentCalenderDetail.getCalenderRewardsVOList().get(i);
                        TalentCalenderReward talentCalenderReward = new TalentCalenderReward();
                        talentCalenderReward.setCalenderRewards(calenderRewards);
                        talentCalenderReward.setIndex(i);
                        talentCalenderBaseItels.add(talentCalenderReward);
                    }

                }
                // Status "3" gets a blank spacer row in place of the menu row.
                if (!TextUtils.equals("3", talentCalenderDetail.getSchedulingProcessStatus())) {  //菜单
                    TalentCalenderMenu talentCalenderMenu = new TalentCalenderMenu();
                    talentCalenderMenu.setTalentCalenderDetail(talentCalenderDetail);
                    talentCalenderBaseItels.add(talentCalenderMenu);
                } else {                                   //填充剩余空白
                    TalentCalenderSpace space = new TalentCalenderSpace();
                    talentCalenderBaseItels.add(space);
                }
            }
        }
        scheduleCalendarAdapter.setNewData(talentCalenderBaseItels);
    }

    /**
     * Chooses the punch screen once the QR check passes. If the last punch has an empty
     * workEndTime, PunchEndActivity opens; otherwise, including when there are no punches,
     * PunchStartActivity opens.
     */
    @Override
    public void qrCodeCheckSuccess(TalentCalenderDetail talentCalenderDetail) {
        boolean isEnd = false;
        if (talentCalenderDetail.getCalenderPunchVOList() != null && !talentCalenderDetail.getCalenderPunchVOList().isEmpty()) {
            int index = talentCalenderDetail.getCalenderPunchVOList().size();
            isEnd = TextUtils.isEmpty(talentCalenderDetail.getCalenderPunchVOList().get(index - 1).getWorkEndTime());
        }
        // The detail, att_type 2, customer id and punch type all travel in the bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", talentCalenderDetail);
        bundle.putInt("att_type", 2);
        bundle.putString("customer_id", talentCalenderDetail.getCustomerId());
        bundle.putString("punch_type", talentCalenderDetail.getPunchType());
        ActivityUtils.switchTo(WCApplication.getInstance(), isEnd ? PunchEndActivity.class : PunchStartActivity.class, bundle);
    }


    /**
     * Always gives server time to the adapter, and with a null detail it does nothing more.
     * Otherwise it may block the punch with the failure screen when the work end deadline has
     * passed; if nothing blocks, it starts the QR check.
     */
    @Override
    public void currentTime(long currentTime, TalentCalenderDetail calenderDetail) {
        scheduleCalendarAdapter.setCurrentTime(currentTime);
        if (calenderDetail == null) {
            return;
        }
        // attOut is true only when punches exist and the last one has an empty workEndTime. The
        // last punch with an end time gives false, and no punches also give false.
        boolean attOut = false;
        if (calenderDetail.getCalenderPunchVOList() != null && !calenderDetail.getCalenderPunchVOList().isEmpty()) {
            attOut = true;
            int index = calenderDetail.getCalenderPunchVOList().size();
            if (!TextUtils.isEmpty(calenderDetail.getCalenderPunchVOList().get(index - 1).getWorkEndTime())) {
                attOut = false;
            }
        }
        // In this branch the deadline is checked only when startTimeSet is empty; otherwise the
        // code goes straight to the QR check.
        if (!attOut) {
            if (TextUtils.isEmpty(calenderDetail.getStartTimeSet())) {
                //判断当前时间是否超过结束时间
                boolean isTody = TextUtils.equals(String.valueOf(1), calenderDetail.getEndWorkType());
                if (isTody) {
                    DateUtils.getNumer(calenderDetail.getSchedulingDate() + " " + calenderDetail.getWorkStartTime());
                } else {
                    DateUtils.getNumer(DateUtils.getOffsetDay(calenderDetail.getSchedulingDate(), 1) + " " + calenderDetail.getWorkStartTime());
                }
                // When endWorkType is "1" the end time falls on the scheduling date; for any other
                // value it falls on the following day.
                long endTime = isTody ? DateUtils.getNumer(calenderDetail.getSchedulingDate() + " " + calenderDetail.getWorkEndTime()) :
                        DateUtils.getNumer(DateUtils.getOffsetDay(calenderDetail.getSchedulingDate(), 1) + " " + calenderDetail.getWorkEndTime());
                // Blocks only when the detail has no punch list at all. The failure screen gets
                // the message, and the method returns without a QR check.
                if (currentTime > endTime && calenderDetail.getCalenderPunchVOList() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("att_type", String.valueOf(2));
                    bundle.putInt("type", 0);
                    bundle.putString("message", "此任务此标签岗位已超过结束签到时间，暂不能签到 ");
                    ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class,
                            bundle);
                    return;
                }
            }
        } else {
            // In this branch the deadline is worked out the same way, but endTimeSet replaces it
            // when present.
            long endTime = TextUtils.equals(String.valueOf(1), calenderDetail.getEndWorkType()) ? DateUtils.getNumer(calenderDetail.getSchedulingDate() + " " + calenderDetail.getWorkEndTime()) :
                    DateUtils.getNumer(DateUtils.getOffsetDay(calenderDetail.getSchedulingDate(), 1) + " " + calenderDetail.getWorkEndTime());
            if (!TextUtils.isEmpty(calenderDetail.getEndTimeSet())) {
                try {
                    // If endTimeSet fails to parse as yyyy-MM-dd HH:mm, the end time worked out
                    // above stays in use.
                    endTime = DateUtils.stringToLong(calenderDetail.getEndTimeSet(), "yyyy-MM-dd HH:mm");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (currentTime > endTime && calenderDetail.getCalenderPunchVOList() == null) {
                Bundle bundle = new Bundle();
                bundle.putString("att_type", String.valueOf(2));
                bundle.putInt("type", 0);
                bundle.putString("message", "此任务此标签岗位已超过结束签到时间，暂不能签到");
                ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class,
                        bundle);
                return;
            }
        }
        // Reached when no deadline blocks the punch.
        getQrCodeCheck(calenderDetail);
    }

    /**
     * Asks the presenter to check the QR for the scheduling id and industry, passing the detail
     * along so the result callback can use it.
     */
    private void getQrCodeCheck(TalentCalenderDetail calenderDetail) {
        showWaiteDialog();
        mPresenter.qrCodeCheck(calenderDetail.getSchedulingId(), calenderDetail.getIndustry(), calenderDetail);
    }

    /**
     * Shows the failure screen with the presenter's message; unlike the failures in currentTime,
     * it sets no att_type.
     */
    @Override
    public void attCheckfailed(String msg) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("message", msg);
        ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
    }

    /**
     * Shows a confirm dialog titled with the first character of the contact's name plus a sex
     * label, with the mobile number as content. The right button dials that number directly via
     * ACTION_CALL, under the CALL_PHONE permission requested before the lookup.
     */
    @Override
    public void contactDetailSuccess(CustomerContactDetailVO mCustomerContactDetailVO) {
        String nameStr = mCustomerContactDetailVO.getRealName();
        TipDialog tipDialog = new TipDialog.Builder(mActivity)
                .singleTip(false)
                .leftText("取消")
                .title("项目负责人：" + nameStr.substring(0, 1) + EntityStringUtils.getSexType(mCustomerContactDetailVO.getSex()))
                .rightText("立即呼叫")
                .content(mCustomerContactDetailVO.getMobile())
                .listener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCustomerContactDetailVO.getMobile()));
                        startActivity(intent);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                }).build();
        tipDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_calendar;
    }

    /**
     * After an output update, reloads data for today's month from getCurYear and getCurMonth, not
     * for the month on screen, and refreshes the adapter's clock.
     */
    @Subscribe(tags = {
            @Tag("update_out_put_success")
    }, thread = EventThread.MAIN_THREAD)
    public void updateData(String messge) {
        onMonthChange(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
        mPresenter.getCurrentTime(null);
    }

    /**
     * Continues only when every permission of the request is granted. For the call request it
     * looks up the contact saved in recCustomerId, and the answer comes back in
     * contactDetailSuccess.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        if (requestCode == PermissionUtils.REQUEST_CALL_PHONE) {
            mPresenter.contactDetail(recCustomerId);
        }

    }

    /**
     * Only scheduling rows open the details screen; taps on punch, reward, menu or spacer rows do
     * nothing here. The row is read from the fragment's adapter, the only adapter that registers
     * this listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TalentCalenderBaseItem talentCalenderBaseItem = (TalentCalenderBaseItem) scheduleCalendarAdapter.getData().get(position);
        if (talentCalenderBaseItem instanceof TalentCalenderScheduling) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("scheduling", talentCalenderBaseItem.getTalentCalenderDetail());
            ActivityUtils.switchTo(getActivity(), SchedulingDetailsActivity.class, bundle);
        }
    }
}
