/*
 * Shows a list of schedules for quick check-in and steers each check-in tap through a time fetch,
 * a deadline check and a QR-code check before the start or end punch screen opens. Each
 * TalentCalenderDetail the presenter delivers to showListData is flattened into several adapter
 * rows. Tapping the check-in button leads to currentTime, which either opens PunchFailedActivity
 * or calls getQrCodeCheck, and qrCodeCheckSuccess then picks the punch screen. A row tap asks for
 * the schedule detail, guarded by inToDetails, which calcDetail and closeWaiteDialog clear.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.FlashPunchControl;
import com.brarito.person.service.entity.CalenderPunch;
import com.brarito.person.service.entity.CalenderRewards;
import com.brarito.person.service.entity.TalentCalenderBaseItem;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.TalentCalenderMenu;
import com.brarito.person.service.entity.TalentCalenderPunch;
import com.brarito.person.service.entity.TalentCalenderReward;
import com.brarito.person.service.entity.TalentCalenderScheduling;
import com.brarito.person.service.persenter.FlashPunchPresenter;
import com.brarito.person.ui.activity.PunchEndActivity;
import com.brarito.person.ui.activity.PunchFailedActivity;
import com.brarito.person.ui.activity.PunchStartActivity;
import com.brarito.person.ui.activity.QrCodeScanActivity;
import com.brarito.person.ui.activity.SchedulingDetailsActivity;
import com.brarito.person.ui.adapter.FlashPunchAdapter;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * View side of FlashPunchControl; mPresenter and baseQuickAdapter are filled by
 * FlashPunchFragment_MembersInjector during initInject.
 */
public class FlashPunchFragment extends BaseListFragment<FlashPunchAdapter, FlashPunchPresenter> implements FlashPunchControl.View {

    /**
     * Set on the first item tap and cleared when the detail request is answered, with the detail
     * or a failure, so repeated taps send one detail request.
     */
    private boolean inToDetails = false;

    @Override
    public void initData() {
        // The super call runs first so the list and title views exist before the title is set and
        // the first load starts.
        super.initData();
        tvTitle.setText("极速签到");
        showWaiteDialog();
        // The rows come back through showListData.
        mPresenter.updateData();
    }

    /**
     * Runs on the main thread for events posted under the "punch_success" tag; the string payload
     * is ignored and the whole list is requested again.
     */
    @Subscribe(
            tags = {
                    @Tag("punch_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void attRepulse(String param) {
        mPresenter.updateData();
    }


    @Override
    public void initInject() {
        // Fills mPresenter and baseQuickAdapter, which every other method here uses.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (inToDetails) {
            return;
        }
        inToDetails = true;
        // Every row built in showListData carries its parent detail, so a tap on any row type,
        // header, punch, reward or menu, resolves to the same schedule.
        List<TalentCalenderBaseItem> data = this.baseQuickAdapter.getData();
        TalentCalenderDetail talentCalenderDetail = data.get(position).getTalentCalenderDetail();
        // The request needs the logged-in user's talent id; the detail arrives in calDetail, which
        // opens the detail screen.
        mPresenter.getCalDetail(talentCalenderDetail.getSchedulingId(), LoginUserManager.getInstance().getLoginUser().getTalentId(), talentCalenderDetail.getIndustry());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes the flattened row list, so several positions can point at one
        // detail.
        TalentCalenderBaseItem item = (TalentCalenderBaseItem) baseQuickAdapter.getData().get(position);
        TalentCalenderDetail talentCalenderDetail = item.getTalentCalenderDetail();
        switch (view.getId()) {
            case R.id.tv_att: {
                showWaiteDialog();
                //获取当前时间结果回调
                mPresenter.getCurrentTime(talentCalenderDetail);
                break;
            }
            case R.id.ll_work_time: {//点击延迟签退
                // With no delayed end-time setting the tap does nothing.
                if (!TextUtils.isEmpty(talentCalenderDetail.getEndWorkTimeSet())) {
                    BlackDialogFragment.newInstance("可延迟签退到" + DateUtils.getMMddHHmm(talentCalenderDetail.getEndWorkTimeSet())).show(getFragmentManager(), "BlackDialogFragment");
                }
                break;
            }
            case R.id.tv_address: {//定位
                // Latitude, longitude and place name are passed in that order.
                showMapNavigatorDialog(item.getTalentCalenderDetail().getLatitude()
                        , item.getTalentCalenderDetail().getLongitude()
                        , item.getTalentCalenderDetail().getWorkingPlace());
                break;
            }
            case R.id.tv_qrcode: {
                Bundle bundle = new Bundle();
                bundle.putString("name", talentCalenderDetail.getSchedulingName());
                // The schedule name is the only extra the scanner screen receives, under "name".
                ActivityUtils.switchTo(WCApplication.getInstance(), QrCodeScanActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public void showListData(List data, boolean loadmore) {
        // The list is expected to be an ArrayList of TalentCalenderDetail; a null list passes the
        // cast and produces an empty row list.
        List<TalentCalenderDetail> talentCalenderDetailList = (ArrayList<TalentCalenderDetail>) data;
        List<TalentCalenderBaseItem> newData = new ArrayList<>();
        if (data != null) {
            for (TalentCalenderDetail item : talentCalenderDetailList) {
                // Each detail becomes a header row, then punch rows, then reward rows, then a menu
                // row; for example 2 punches and 1 reward give 5 rows: header, punch 0, punch 1,
                // reward 0, menu.
                TalentCalenderScheduling talentCalenderScheduling = new TalentCalenderScheduling();
                talentCalenderScheduling.setTalentCalenderDetail(item);
                newData.add(talentCalenderScheduling);

                // An empty but non-null punch list adds no punch rows, so such a detail shows only
                // header, rewards and menu.
                if (item.getPunches() != null) {
                    for (int index = 0; index < item.getPunches().size(); ++index) {
                        CalenderPunch calenderPunch = item.getPunches().get(index);
                        TalentCalenderPunch talentCalenderPunch = new TalentCalenderPunch();
                        talentCalenderPunch.setTalentCalenderDetail(item);
                        talentCalenderPunch.setCalenderPunch(calenderPunch);
                        talentCalenderPunch.setIndex(index);
                        newData.add(talentCalenderPunch);
                    }
                } else {
                    // A null punch list still gets one placeholder punch row at index 0 with an
                    // empty CalenderPunch, so such a detail always has at least 3 rows.
                    CalenderPunch calenderPunch = new CalenderPunch();
                    TalentCalenderPunch talentCalenderPunch = new TalentCalenderPunch();
                    talentCalenderPunch.setTalentCalenderDetail(item);
                    talentCalenderPunch.setCalenderPunch(calenderPunch);
                    talentCalenderPunch.setIndex(0);
                    newData.add(talentCalenderPunch);
                }

                if (item.getCalenderRewardsVOList() != null) {
                    for (int index = 0; index < item.getCalenderRewardsVOList().size(); ++index) {
                        CalenderRewards calenderRewards = item.getCalenderRewardsVOList().get(index);
                        TalentCalenderReward talentCalenderReward = new TalentCalenderReward();
                        talentCalenderReward.setTalentCalenderDetail(item);
                        talentCalenderReward.setCalenderRewards(calenderRewards);
                        talentCalenderReward.setIndex(index);
                        newData.add(talentCalenderReward);
                    }
                }

                TalentCalenderMenu talentCalenderMenu = new TalentCalenderMenu();
                talentCalenderMenu.setTalentCalenderDetail(item);
                newData.add(talentCalenderMenu);
            }
        }
        // Replaces every row, so each call rebuilds the whole list rather than adding to it.
        baseQuickAdapter.setNewData(newData);

        srlLayout.setRefreshing(false);
        // loadmore true keeps loading more enabled; otherwise a null list ends paging with
        // noMoreData and a non-null list just marks the current page done.
        if (loadmore == true) {
            baseQuickAdapter.setEnableLoadMore(true);
        } else if (data == null) {
            noMoreData();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
    }

    @Override
    public void qrCodeCheckSuccess(TalentCalenderDetail calendarsDto) {

        // True when the last punch has no end time, meaning a check-in is still open; a null or
        // empty punch list leaves it false.
        boolean addendWorkTime = false;
        if (calendarsDto.getPunches() != null && !calendarsDto.getPunches().isEmpty()) {
            int size = calendarsDto.getPunches().size();
            if (TextUtils.isEmpty(calendarsDto.getPunches().get(size - 1).getWorkEndTime())) {
                addendWorkTime = true;
            }
        }

        Bundle params = new Bundle();
        params.putSerializable("object", calendarsDto);
        // att_type is an int here but a String in the PunchFailedActivity extras, so the receiver
        // has to read it with the matching getter.
        params.putInt("att_type", 2);
        params.putString("customer_id", calendarsDto.getCustomerId());
        params.putString("punch_type", calendarsDto.getPunchType());
        // For example, a last punch with a start but an empty end time opens PunchEndActivity;
        // otherwise PunchStartActivity opens.
        Class cls = addendWorkTime ? PunchEndActivity.class : PunchStartActivity.class;
        ActivityUtils.switchTo(WCApplication.getInstance(), cls, params);
    }

    @Override
    public void currentTime(long currentTime, TalentCalenderDetail calendarsDto) {
        boolean addendWorkTime = false;
        //是否已经签到
        if (calendarsDto.getPunches() != null && !calendarsDto.getPunches().isEmpty()) {
            int size = calendarsDto.getPunches().size();
            if (TextUtils.isEmpty(calendarsDto.getPunches().get(size - 1).getWorkEndTime())) {
                addendWorkTime = true;
            }
        }

        // The first branch handles a schedule with no open punch, the second one with an open
        // punch waiting for its end time.
        if (!addendWorkTime) {
            //是否已经超过迟到签到时长
            if (TextUtils.isEmpty(calendarsDto.getStartTimeSet())) {
                // endWorkType "1" means the shift ends on the scheduling date; any other value,
                // null included, moves the end to the next day, e.g. a workEndTime of 02:00
                // becomes 02:00 one day after the scheduling date.
                boolean sameDay = String.valueOf(1).equals(calendarsDto.getEndWorkType());
                long longComeTime = 0L;
                if (sameDay) {
                    longComeTime = DateUtils.getNumer(calendarsDto.getSchedulingDate() + " " + calendarsDto.getWorkStartTime());
                } else {
                    longComeTime = DateUtils.getNumer(DateUtils.getOffsetDay(calendarsDto.getSchedulingDate(), 1) + " " + calendarsDto.getWorkStartTime());
                }

                //是否已经超过结束签到时长
                long longEndTime = 0L;
                if (sameDay) {
                    longEndTime = DateUtils.getNumer(calendarsDto.getSchedulingDate() + " " + calendarsDto.getWorkEndTime());
                } else {
                    longEndTime = DateUtils.getNumer(DateUtils.getOffsetDay(calendarsDto.getSchedulingDate(), 1) + " " + calendarsDto.getWorkEndTime());
                }

                // Blocks only when the punch list is null; an empty list passes through to the QR
                // check.
                if (currentTime > longEndTime && calendarsDto.getPunches() == null) {
                    Bundle params = new Bundle();
                    params.putString("att_type", String.valueOf(2));
                    params.putInt("type", 0);
                    params.putString("message", "此任务此标签岗位已超过结束签到时间，暂不能签到");
                    // The failure screen opens and the method returns, so no QR check is sent.
                    ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, params);
                    return;
                }
            }
        } else {
            //是否已经超过结束签到时长
            long longEndTime = 0L;
            boolean sameDay = String.valueOf(1).equals(calendarsDto.getEndWorkType());
            //如果是同一天结束时间
            if (sameDay) {
                longEndTime = DateUtils.getNumer(calendarsDto.getSchedulingDate() + " " + calendarsDto.getWorkEndTime());
            } else {
                longEndTime = DateUtils.getNumer(DateUtils.getOffsetDay(calendarsDto.getSchedulingDate(), 1) + " " + calendarsDto.getWorkEndTime());
            }

            // A delayed end-time setting, formatted yyyy-MM-dd HH:mm, replaces the computed
            // deadline; if it cannot be parsed the deadline becomes 0.
            if (!TextUtils.isEmpty(calendarsDto.getEndTimeSet())) {
                try {
                    longEndTime = DateUtils.stringToLong(calendarsDto.getEndTimeSet(), "yyyy-MM-dd HH:mm");
                } catch (ParseException e) {
                    longEndTime = 0L;
                    e.printStackTrace();
                }
            }

            if (currentTime > longEndTime && calendarsDto.getPunches() == null) {
                Bundle params = new Bundle();
                params.putString("att_type", String.valueOf(2));
                params.putInt("type", 0);
                params.putString("message", "此任务此标签岗位已超过结束签到时间，暂不能签到");
                ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, params);
                return;
            }
        }
        // Reached only when no failure screen was opened above.
        getQrCodeCheck(calendarsDto);
    }

    private void getQrCodeCheck(TalentCalenderDetail calendarsDto) {
        // Returns early with no request when AppUtils.onClick() reports true.
        if (AppUtils.onClick()) {
            return;
        }
        showWaiteDialog();
        // The detail is passed along so the success callback gets it back to choose the punch
        // screen.
        mPresenter.qrCodeCheck(calendarsDto.getSchedulingId(), calendarsDto.getIndustry(), calendarsDto);
    }

    /**
     * A failed check opens the failure screen with type 0 and the server message, then closes the
     * hosting activity.
     */
    @Override
    public void attCheckfailed(String message) {
        Bundle params = new Bundle();
        params.putInt("type", 0);
        params.putString("message", message);
        ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, params);
        getActivity().finish();
    }

    @Override
    public void calDetail(TalentCalenderDetail talentCalenderDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("scheduling", talentCalenderDetail);
        // Uses the activity as the start context, unlike the other screen launches here, which use
        // the application instance.
        ActivityUtils.switchTo(getActivity(), SchedulingDetailsActivity.class, bundle);
        inToDetails = false;
    }

    @Override
    public void closeWaiteDialog() {
        super.closeWaiteDialog();
        // Every answer closes the waiting dialog, so a failed detail request reopens taps here too.
        inToDetails = false;
    }

    @Override
    public int getLayoutId() {
        // This layout supplies the tvTitle set in initData.
        return R.layout.fragment_fv_title;
    }
}
