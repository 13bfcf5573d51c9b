/*
 * Binds a day's schedule list in a RecyclerView through BaseMultiItemQuickAdapter, choosing a
 * layout and a binder by each item's view type: shift summary, punch record, reward or penalty,
 * punch buttons, or a blank spacer. Each binder casts the item to its entity, reads the shared
 * TalentCalenderDetail where it needs it, and sets text, colour and visibility from string codes
 * such as punch type and process status. Only the punch-button row depends on the current time.
 * The caller supplies that time through setCurrentTime. While the row binds, the switch-specific
 * helpers write the isShow field, which is then combined with beyondTime's window check, the punch
 * way and the punch device to show the QR or attendance button. Clicks on several child views are
 * registered as child clicks for the host to handle.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.CalenderPunch;
import com.brarito.person.service.entity.CalenderRewards;
import com.brarito.person.service.entity.TalentCalenderBaseItem;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.TalentCalenderMenu;
import com.brarito.person.service.entity.TalentCalenderPunch;
import com.brarito.person.service.entity.TalentCalenderReward;
import com.brarito.person.service.entity.TalentCalenderScheduling;
import com.brarito.person.util.ConvertUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

import javax.inject.Inject;

public class ScheduleCalendarAdapter extends BaseMultiItemQuickAdapter<TalentCalenderBaseItem, BaseViewHolder> {
    /**
     * String flags shared by the completion loops. isBreak becomes "break" when a completed record
     * is found and is reset to "" after each use. isHalf is reset to "isHalfBreak" at the end of
     * every onlyHalfPunch or onlyFullPunch call that sees a non-empty list.
     */
    private String isBreak = "";
    private String isHalf = "";
    /**
     * 是否显示签到按钮
     */
    private boolean isShow;
    /**
     * 当前时间
     */
    private long mCurrentTime;

    /**
     * Injectable no-argument constructor. super(null) starts the adapter with no items, and data
     * is supplied later through the base adapter.
     */
    @Inject
    public ScheduleCalendarAdapter() {
        super(null);

        // 依次对应:排班,签到记录,奖惩,签到按钮,空白
        addItemType(1, R.layout.item_schedule_calendar_scheduling);
        addItemType(2, R.layout.item_schedule_calendar_punch);
        addItemType(3, R.layout.item_schedule_calendar_reward);
        addItemType(4, R.layout.item_schedule_calendar_menu);
        // Type 5 has no case in convert, so the spacer layout is inflated but never bound.
        addItemType(5, R.layout.item_space);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentCalenderBaseItem item) {
        // Each case passes the item to a binder that casts it to the entity for that type. An item
        // whose getItemType disagrees with its class fails here with a ClassCastException.
        switch (helper.getItemViewType()) {

            case 1:
                scheduling(helper, item);
                break;
            case 2:
                punch(helper, item);
                break;
            case 3:
                reward(helper, item);
                break;
            case 4:
                menu(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 每日奖惩
     *
     * @param helper
     * @param item
     */
    private void reward(BaseViewHolder helper, TalentCalenderBaseItem item) {
        TalentCalenderReward entity = (TalentCalenderReward) item;
        CalenderRewards calenderRewards = entity.getCalenderRewards();
        // The type is parsed as an int. Any positive code is an award, shown with a "+" prefix in
        // colour c26; zero or a negative code gets no prefix and colour c11. A null or non-numeric
        // type throws NumberFormatException.
        final boolean isAward = Integer.parseInt(calenderRewards.getType()) > 0;
        // In this library setGone(id, true) makes the view visible and false makes it GONE. Here
        // ll_first is shown only for the record with index 0, so the header appears once above the
        // rewards.
        helper.setGone(R.id.ll_first, entity.getIndex() == 0)
                .setText(R.id.tv_reward_name, calenderRewards.getTypeName() + ":")
                .setText(R.id.tv_reward_value, (isAward ? "+" : "") + EntityStringUtils.numberFormat00(calenderRewards.getAmount()))
                .setText(R.id.tv_start, DateUtils.replaceTag(DateUtils.getyyyyMMdd(calenderRewards.getCreatedAt())) + "提交")
                .setTextColor(R.id.tv_reward_value, WCApplication.getInstance().getWColor(isAward ? R.color.c26 : R.color.c11));
    }

    /**
     * 时间签到
     *
     * @param helper
     * @param item
     */
    private void punch(BaseViewHolder helper, TalentCalenderBaseItem item) {
        TalentCalenderPunch entity = (TalentCalenderPunch) item;
        CalenderPunch calenderPunch = entity.getCalenderPunch();
        // A missing start or end time becomes "未签到". The chain below greys those texts with c26 by
        // testing the same raw fields.
        String startTime = TextUtils.isEmpty(calenderPunch.getWorkStartTime()) ? "未签到" : DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(calenderPunch.getWorkStartTime()));
        String endTime = !TextUtils.isEmpty(calenderPunch.getWorkEndTime()) ? DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(calenderPunch.getWorkEndTime())) : "未签到";
        String pieceSizeStr = EntityStringUtils.getAttCount(ConvertUtils.getPriceUnit(calenderPunch.getPieceSize()));//计件量文字，未填写为空
        // fl_hours needs work hours, a timed or flexible punch type and a status other than "2".
        // The no-phone icon shows for taskType "2" before completion. The no-phone frame shows
        // only for punchType "2" with status "3". tv_out_put, iv_no_phone and fl_no_phone are
        // registered as child clicks.
        TalentCalenderDetail data = entity.getTalentCalenderDetail();
        String punchType = data.getPunchType();//1.时间签到,2.不签到,3.灵活签到
        String status = data.getSchedulingProcessStatus();//1 待分配，2 待执行，3已完成
        // In the chain below, && binds tighter than ||. So ll_title shows when punchType is "1" or
        // "3", or when a piece size exists with punchType "2" and status "2". The produce button
        // needs status "2", no piece size, isNeedSettle "1" and a punch device other than "3";
        // punchDevice must be non-null because equals is called on it.
        String taskType = data.getTaskType();//1：普通，2：无手机
        // The index drives the title: index 0 reads "签到记录", and index 1 reads "签到记录2" through
        // sortPosition + 1.
        int sortPosition = entity.getIndex();

        //startTime 没有填写未签到 灰色 有填写正常
        //endTime 没有填写未签到 灰色 有填写正常
        helper.setText(R.id.tv_start, startTime)
                .setText(R.id.tv_title, sortPosition == 0 ? "签到记录" : String.format("签到记录%d", sortPosition + 1))
                .setText(R.id.tv_end, endTime)
                .setGone(R.id.ll_title, !TextUtils.isEmpty(pieceSizeStr) && "2".equals(punchType) && "2".equals(status) || "1".equals(punchType) || "3".equals(punchType)) //无任何数据隐藏块
                .setGone(R.id.fl_piecesize, !TextUtils.isEmpty(pieceSizeStr)) //pieceSizeStr 不是""就显示 “计件量”块
                .setGone(R.id.fl_hours, !TextUtils.isEmpty(entity.getCalenderPunch().getWorkHours()) && ("1".equals(punchType) || "3".equals(punchType)) && !"2".equals(status))
                .setText(R.id.tv_workhours, EntityStringUtils.numberFormat0(entity.getCalenderPunch().getWorkHours()))
                .setGone(R.id.fl_income, !TextUtils.isEmpty(entity.getCalenderPunch().getIncome()))//income 不是""就显示 “考勤收入”块
                .setGone(R.id.ll_att_clash, !"1".equals(status))//考勤冲突 不是待分配就显示
                .setText(R.id.tv_income, "+" + EntityStringUtils.numberFormat00(entity.getCalenderPunch().getIncome()))
                .setTextColor(R.id.tv_start, WCApplication.getInstance().getWColor(TextUtils.isEmpty(calenderPunch.getWorkStartTime()) ? R.color.c26 : R.color.c3))
                .setTextColor(R.id.tv_end, WCApplication.getInstance().getWColor(TextUtils.isEmpty(calenderPunch.getWorkEndTime()) ? R.color.c26 : R.color.c3))
                .setText(R.id.tv_piecesize, !TextUtils.isEmpty(pieceSizeStr) ? pieceSizeStr : "无产量")//pieceSizeStr 不是""就显示文字 否则"无产量"
                .setGone(R.id.fl_no_clock, "2".equals(punchType)) //punchType 是2不签到才显示
                .setGone(R.id.line, "2".equals(punchType)) //punchType 是2不签到才显示
                .setGone(R.id.tv_out_put, "2".equals(status) && TextUtils.isEmpty(pieceSizeStr) && "1".equals(data.getIsNeedSettle()) && !data.getPunchDevice().equals("3"))
                .setText(R.id.tv_out_put, "2".equals(status) ? "填写产量" : "修改产量") //待执行 填写产量 否则修改产量
                .setGone(R.id.fl_start, "1".equals(punchType) || "3".equals(punchType))
                .setGone(R.id.fl_end, "1".equals(punchType) || "3".equals(punchType))
                .setGone(R.id.iv_no_phone, ("2").equals(taskType) && !"3".equals(status)) //工作类型为无手机 status已完成不显示
                .setGone(R.id.fl_no_phone, "2".equals(punchType) && ("2").equals(taskType) && "3".equals(status)) //打卡类型不签到 工作类型为无手机 status已完成显示
                .addOnClickListener(R.id.tv_out_put)
                .addOnClickListener(R.id.iv_no_phone)
                .addOnClickListener(R.id.fl_no_phone);
    }

    /**
     * 签到按钮
     *
     * @param helper
     * @param item
     */
    private void menu(BaseViewHolder helper, TalentCalenderBaseItem item) {
        TalentCalenderMenu entity = (TalentCalenderMenu) item;
        TalentCalenderDetail calenderDetail = entity.getTalentCalenderDetail();

        // Only "0" and "1" update isShow. Any other switch value leaves the isShow from the
        // previously bound menu row in place.
        if ("0".equals(calenderDetail.getPunchTimeManageSwitch())) { //关闭了到店签到时间
            getIsDisplayCloseTime(calenderDetail);
        }
        if ("1".equals(calenderDetail.getPunchTimeManageSwitch())) { //开启了到店签到时间
            getIsDisplayOpenTime(calenderDetail);
        }

        String punchType = calenderDetail.getPunchType();//1.时间签到,2.不签到,3.灵活签到
        String status = calenderDetail.getSchedulingProcessStatus();//1 待分配，2 待执行，3已完成

        // isPunch is computed whatever the switch value. A button needs both it and isShow.
        boolean isPunch = beyondTime(calenderDetail);
        // punchWay is parsed as an int, so it must be numeric. Way 1 shows the QR button and way 2
        // the attendance button, so at most one appears. Both also need punchDevice to contain
        // "1"; this is a substring test, so any device string holding that character qualifies.
        helper
                .setGone(R.id.tv_qrcode, isPunch && isShow && Integer.parseInt(calenderDetail.getPunchWay()) == 1 && calenderDetail.getPunchDevice().contains("1")) //企业考勤规则是扫码
                .setGone(R.id.tv_att, isPunch && isShow && Integer.parseInt(calenderDetail.getPunchWay()) == 2 && calenderDetail.getPunchDevice().contains("1"))

                .setGone(R.id.fl_any_clock, "1".equals(punchType) || "3".equals(punchType))
                .setGone(R.id.line, "1".equals(punchType) || "3".equals(punchType))
                .setGone(R.id.iv_phone, ("2").equals(calenderDetail.getTaskType()) && !"3".equals(status)) //工作类型为无手机 status已完成不显示
                .setGone(R.id.fl_phone, ("1".equals(punchType) || "3".equals(punchType)) && ("2").equals(calenderDetail.getTaskType()) && "3".equals(status))
                .addOnClickListener(R.id.tv_att)
                .addOnClickListener(R.id.tv_qrcode)
                .addOnClickListener(R.id.iv_phone)
                .addOnClickListener(R.id.fl_phone);
    }

    /**
     * 是否在有效（可打卡）时间内
     *
     * @return
     */
    private boolean beyondTime(TalentCalenderDetail data) {

        // endWorkType "1" means the shift ends on the scheduling date. Any other value, null
        // included, adds a day to the closing bound below.
        boolean sameDay = TextUtils.equals(String.valueOf(1), data.getEndWorkType());
        String startWorkDateTime;
        String endWorkDateTime;

        // A set start time overrides the scheduled one. The fallback joins schedulingDate and
        // workStartTime with a space.
        if (TextUtils.isEmpty(data.getStartTimeSet())) {
            startWorkDateTime = data.getSchedulingDate() + " " + data.getWorkStartTime();
        } else {
            startWorkDateTime = data.getStartTimeSet();
        }

        if (TextUtils.isEmpty(data.getEndTimeSet())) {
            endWorkDateTime = data.getSchedulingDate() + " " + data.getWorkEndTime();
        } else {
            endWorkDateTime = data.getEndTimeSet();
        }
        if (!TextUtils.isEmpty(startWorkDateTime) && !TextUtils.isEmpty(endWorkDateTime)) {
            // getNumer's result is combined with millisecond offsets, so each limit is a count of
            // minutes turned into ms, and both limits must be numeric strings. Example: a 09:00
            // start with limit 30 opens the window at 08:30, and an 18:00 end with limit 60 closes
            // it at 19:00.
            long startPunchBefore = DateUtils.getNumer(startWorkDateTime) - Integer.parseInt(data.getStartPunchLimit()) * 60 * 1000;//打卡规则开始前多少分钟提前打卡
            long endPunchDelay = DateUtils.getNumer(endWorkDateTime) + Integer.parseInt(data.getEndPunchLimit()) * 60 * 1000;//打卡规则结束后多少分钟延迟下班
            // The extra 24 hours applies even when endTimeSet supplied the end. With an
            // endWorkType other than "1", the 19:00 close becomes 19:00 on the next day.
            if (!sameDay) {
                endPunchDelay = endPunchDelay + 24 * 3600 * 1000;
            }

            // Both bounds are exclusive, so a current time exactly at the opening or closing
            // instant returns false.
            return startPunchBefore < mCurrentTime && mCurrentTime < endPunchDelay;

        }

        return false;
    }

    /**
     * 开启了到店签到时间，根据当前时间判断是否显示签到按钮
     *
     * @param data
     */
    private void getIsDisplayOpenTime(TalentCalenderDetail data) {

        String date1 = "";//期待到达时间
        String date2 = "";//期待离开时间
        String startTime = data.getStartTimeSet();
        String endTime = data.getEndTimeSet();

        // When the end type is not "1", the expected end is moved to the day after the scheduling
        // date, while the expected start stays on the scheduling date.
        boolean sameDay = TextUtils.equals(String.valueOf(1), data.getEndWorkType());

        // Each bound stays 0 when the date or its time is empty. A 0 end makes any positive
        // current time count as after the end.
        long punchStart = 0;//期待时间
        long punchEnd = 0;//期待时间

        if (!TextUtils.isEmpty(data.getSchedulingDate()) && !TextUtils.isEmpty(data.getWorkStartTime())) {
            date1 = data.getSchedulingDate() + " " + data.getWorkStartTime();

            punchStart = DateUtils.getNumer(date1);
        }

        if (!TextUtils.isEmpty(data.getSchedulingDate()) && !TextUtils.isEmpty(data.getWorkEndTime())) {
            if (sameDay) {
                date2 = data.getSchedulingDate() + " " + data.getWorkEndTime();

                punchEnd = DateUtils.getNumer(date2);
            } else {
                date2 = DateUtils.getOffsetDay(data.getSchedulingDate(), 1) + " " + data.getWorkEndTime();

                punchEnd = DateUtils.getNumer(date2);
            }
        }
        // With no set start time this rule ignores punch records. After the end it hides the
        // button; before the start or strictly inside the window it shows it. At exactly
        // punchStart or punchEnd none of the three tests match, and isShow keeps its previous
        // value.
        if (TextUtils.isEmpty(startTime)) {
            if (mCurrentTime > punchEnd) { //当前时间大于下班时间
                isShow = false;
            }

            if (punchStart < mCurrentTime && mCurrentTime < punchEnd) { //上班时间小于现在，下班时间大于现在
                isShow = true;
            }

            if (mCurrentTime < punchStart) { //当前时间小于上班时间
                isShow = true;
            }
        }

        // This branch and the next call intervalCompare with the same arguments, so any non-empty
        // start time leads there whatever endTime holds.
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            intervalCompare(punchStart, punchEnd, data);//时间区间比较
        }

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            intervalCompare(punchStart, punchEnd, data);//时间区间比较
        }
    }

    /**
     * 关闭了到店签到时间，根据当前时间判断是否显示签到按钮
     */
    private void getIsDisplayCloseTime(TalentCalenderDetail data) {
        boolean sameDay = TextUtils.equals(String.valueOf(1), data.getEndWorkType());
        String t1 = "";//期待到达时间
        String t2 = "";//期待离开时间

        long punchStart = 0;//期待时间
        long punchEnd = 0;//期待时间

        // Builds the same window as getIsDisplayOpenTime, using the scheduled times only.
        if (!TextUtils.isEmpty(data.getSchedulingDate()) && !TextUtils.isEmpty(data.getWorkStartTime())) {
            t1 = data.getSchedulingDate() + " " + data.getWorkStartTime();
            punchStart = DateUtils.getNumer(t1);
        }

        if (!TextUtils.isEmpty(data.getSchedulingDate()) && !TextUtils.isEmpty(data.getWorkEndTime())) {
            if (sameDay) {
                t2 = data.getSchedulingDate() + " " + data.getWorkEndTime();
                punchEnd = DateUtils.getNumer(t2);
            } else {
                t2 = DateUtils.getOffsetDay(data.getSchedulingDate(), 1) + " " + data.getWorkEndTime();
                punchEnd = DateUtils.getNumer(t2);
            }
        }

        // After the end with multi-punch "1", onlyHalfPunch runs first, but onlyFullPunch assigns
        // isShow on every path, so its result is the one kept. With "0", closePunch runs twice
        // with the same outcome. Other values leave isShow untouched.
        if (mCurrentTime > punchEnd) { //当前时间大于结束时间

            if ("1".equals(data.getEnableMultiPunch())) {//允许多次打卡
                onlyHalfPunch(data);//只有半班正常，将isShow置 true false
            } else {
                if ("0".equals(data.getEnableMultiPunch())) {//不允许多次打卡
                    closePunch(data);//不允许打卡，将isShow置 true false
                }
            }

            if ("1".equals(data.getEnableMultiPunch())) {//允许多次打卡
                onlyFullPunch(data);//只有全班正常，将isShow置 true false
            } else {
                if ("0".equals(data.getEnableMultiPunch())) {//不允许多次打卡
                    closePunch(data);//不允许打卡，将isShow置 true false
                }
            }
        }

        // Inside or before the window, multi-punch "1" always shows the button, and "0" hides it
        // only if some record is marked complete. A current time equal to a bound matches no
        // branch here either.
        if (punchStart < mCurrentTime && mCurrentTime < punchEnd) { //当前时间在开始与结束时间之间
            if ("1".equals(data.getEnableMultiPunch())) {//允许多次打卡
                isShow = true;
            } else {
                if ("0".equals(data.getEnableMultiPunch())) {//不允许多次打卡
                    noSetTimeLessOneFullPunch(data);//已完成考勤置 false，否则置 true
                }
            }
        }

        if (mCurrentTime < punchStart) { //当前时间小于开始时间
            if ("1".equals(data.getEnableMultiPunch())) {//允许多次打卡
                isShow = true;
            } else {
                if ("0".equals(data.getEnableMultiPunch())) {//不允许多次打卡
                    noSetTimeLessOneFullPunch(data);//已完成考勤置 false，否则置 true
                }
            }
        }
    }

    /**
     * Used when a start time has been set, with the window its caller computed from the scheduled
     * times. Each branch follows getIsDisplayCloseTime, with beforeOrAmongClosePunch handling the
     * before-or-inside cases.
     */
    private void intervalCompare(long punchStart, long punchEnd, TalentCalenderDetail data) {
        if (mCurrentTime > punchEnd) { //当前时间大于结束时间

            if ("1".equals(data.getEnableMultiPunch())) {//允许多次打卡
                onlyHalfPunch(data);//只有半班正常，将isShow置 true false
            } else {
                if ("0".equals(data.getEnableMultiPunch())) {//不允许多次打卡
                    closePunch(data);//不允许打卡，将isShow置 true false
                }
            }

            if ("1".equals(data.getEnableMultiPunch())) {//允许多次打卡
                onlyFullPunch(data);//只有全班正常，将isShow置 true false
            } else {
                if ("0".equals(data.getEnableMultiPunch())) {//不允许多次打卡
                    closePunch(data);//不允许打卡，将isShow置 true false
                }
            }
        }

        if (punchStart < mCurrentTime && mCurrentTime < punchEnd) { //当前时间在开始与结束时间之间
            if ("1".equals(data.getEnableMultiPunch())) {//允许多次打卡
                isShow = true;
            } else {
                if ("0".equals(data.getEnableMultiPunch())) {//不允许多次打卡
                    beforeOrAmongClosePunch(data);//打过卡将isShow置 true false
                }
            }
        }

        if (mCurrentTime < punchStart) { //当前时间小于开始时间
            if ("1".equals(data.getEnableMultiPunch())) {//允许多次打卡
                isShow = true;
            } else {
                if ("0".equals(data.getEnableMultiPunch())) {//不允许多次打卡
                    beforeOrAmongClosePunch(data);//打过卡将isShow置 true false
                }
            }
        }
    }

    /**
     * 时间段开始之前或之中：已完成考勤不显示，否则显示
     */
    private void beforeOrAmongClosePunch(TalentCalenderDetail data) {
        // Hides the button as soon as any record has isAttendanceCompleted "1", and otherwise
        // shows it. Example: ["0","1"] breaks on the second record and hides; ["0","0"] shows. A
        // null or empty list shows the button.
        if (data.getCalenderPunchVOList() != null && data.getCalenderPunchVOList().size() > 0) {
            for (CalenderPunch calenderPunchVO : data.getCalenderPunchVOList()) {
                if ("1".equals(calenderPunchVO.getIsAttendanceCompleted())) {//1 已完成
                    isBreak = "break";
                    isShow = false;//已完成不显示 false
                    break;
                } else {
                    if ("0".equals(calenderPunchVO.getIsAttendanceCompleted())) {//0 未完成
                    }
                }
            }

            if (TextUtils.isEmpty(isBreak)) {//没打过卡
                isShow = true;//未完成显示 true
            }
            // The shared flag must go back to "", or the next call would see a stale "break" and
            // skip showing.
            isBreak = "";
        } else {
            isShow = true;//未考勤显示 显示签到按钮
        }
    }

    /**
     * 没有完成考勤就显示，已完成考勤不显示
     */
    private void noSetTimeLessOneFullPunch(TalentCalenderDetail data) {
        // Applies the same rule as beforeOrAmongClosePunch: any completed record hides, none
        // shows, and a missing list shows.
        if (data.getCalenderPunchVOList() != null && data.getCalenderPunchVOList().size() > 0) {
            for (CalenderPunch calenderPunchVO : data.getCalenderPunchVOList()) {
                if ("1".equals(calenderPunchVO.getIsAttendanceCompleted())) {//1 已完成
                    isBreak = "break";
                    isShow = false;//已完成不显示 false
                    break;
                } else {
                    if ("0".equals(calenderPunchVO.getIsAttendanceCompleted())) {//0 未完成
                    }
                }
            }

            if (TextUtils.isEmpty(isBreak)) {//没打过卡
                isShow = true;//未完成显示 true
            }
            isBreak = "";
        } else {
            isShow = true;//未考勤显示 显示签到按钮
        }
    }

    /**
     * 只有半班正常
     */
    private void onlyHalfPunch(TalentCalenderDetail data) {
        // Stops at the first "1". Records coded "0" clear isHalf, and other codes leave it alone.
        // isShow is set true only when isHalf ends empty; otherwise it is left as it was and is
        // never set false for a non-empty list. Example: ["0","0"] shows, while ["0","1"] leaves
        // isShow unchanged.
        if (data.getCalenderPunchVOList() != null && data.getCalenderPunchVOList().size() > 0) {
            for (CalenderPunch calenderPunchVO : data.getCalenderPunchVOList()) {
                if ("1".equals(calenderPunchVO.getIsAttendanceCompleted())) {//1 已完成
                    isHalf = "isHalfBreak";//有半班已打过卡
                    break;
                } else if ("0".equals(calenderPunchVO.getIsAttendanceCompleted())) {//0 未完成
                    isHalf = "";//没打卡是""
                }
            }

            if (TextUtils.isEmpty(isHalf)) {
                isShow = true;//未完成显示 true
            }
            // isHalf is left as "isHalfBreak" rather than "", so a later call whose records are
            // neither "0" nor "1" finds it non-empty.
            isHalf = "isHalfBreak";
        } else {
            isShow = false;//未考勤隐藏
        }
    }

    /**
     * 只有全班正常
     */
    private void onlyFullPunch(TalentCalenderDetail data) {
        // The first incomplete ("0") record stops the loop and shows the button. If all records are
        // complete ("1"), isShow becomes false.
        if (data.getCalenderPunchVOList() != null && data.getCalenderPunchVOList().size() > 0) {
            // Both callers run onlyHalfPunch on the same data just before this, so for a non-empty
            // list isHalf enters as "isHalfBreak". A list coded only with other values, such as
            // ["2"], therefore shows the button.
            for (CalenderPunch calenderPunchVO : data.getCalenderPunchVOList()) {
                if ("0".equals(calenderPunchVO.getIsAttendanceCompleted())) {//0 未完成
                    isHalf = "isHalfBreak";//没打卡
                    break;
                } else if ("1".equals(calenderPunchVO.getIsAttendanceCompleted())) {//1 已完成
                    isHalf = "";//有班已打过卡是""
                }
            }

            isShow = !TextUtils.isEmpty(isHalf);//已完成不显示
            isHalf = "isHalfBreak";
        } else {
            isShow = false;//未考勤隐藏
        }
    }

    /**
     * 到了时间不允许打卡
     */
    private void closePunch(TalentCalenderDetail data) {
        // Handles the case after the end with no multi-punch. Any completed record hides, a list
        // without one shows, and a null or empty list hides, unlike the before-or-inside helpers,
        // which show in that case.
        if (data.getCalenderPunchVOList() != null && data.getCalenderPunchVOList().size() > 0) {
            for (CalenderPunch calenderPunchVO : data.getCalenderPunchVOList()) {
                if ("1".equals(calenderPunchVO.getIsAttendanceCompleted())) {//1 已完成
                    isBreak = "break";
                    isShow = false;//已完成不显示 false
                    break;
                } else {
                    if ("0".equals(calenderPunchVO.getIsAttendanceCompleted())) {//0 未完成
                    }
                }
            }

            if (TextUtils.isEmpty(isBreak)) {//没打过卡
                isShow = true;//未完成显示 true
            }
            isBreak = "";
        } else {
            isShow = false;//未考勤隐藏
        }
    }

    /**
     * 排班
     *
     * @param helper
     * @param item
     */
    private void scheduling(BaseViewHolder helper, TalentCalenderBaseItem item) {
        TalentCalenderScheduling entity = (TalentCalenderScheduling) item;
        TalentCalenderDetail calenderDetail = entity.getTalentCalenderDetail();

        /**
         * 开始
         */
        //是否有设置工作实际到岗时间
        boolean hasScheduala = !TextUtils.isEmpty(calenderDetail.getStartTimeSet());
        //是否有设置工作实际离岗时间
        boolean hasSchedulala = !TextUtils.isEmpty(calenderDetail.getEndTimeSet());
        //实际到岗时间 yyyy-MM-dd HH:mm:ss
        String actSTime = calenderDetail.getStartTimeSet();
        //实际到岗时间年月日
        String actSTime_yyyyMMdd = null;
        //实际到岗时间时分
        String actSTime_HHmm = null;

        // The set start is split only when it has a space and a colon and its time part has
        // exactly three fields. "yyyy-MM-dd 09:30:00" gives "09:30", while "yyyy-MM-dd 09:30"
        // without seconds leaves "未设置".
        if (hasScheduala && actSTime.contains(" ") && actSTime.contains(":")) {
            //yyyy-MM-dd
            actSTime_yyyyMMdd = actSTime.split(" ")[0];
            //HH:mm:ss
            String[] time_ = actSTime.split(" ")[1].split(":");
            if (time_.length == 3)
                //HH:mm
                actSTime_HHmm = time_[0] + ":" + time_[1];
        }

        if (TextUtils.isEmpty(actSTime_HHmm))
            actSTime_HHmm = "未设置";
        String actSTimeHHmm = actSTime_HHmm;

        /**
         * 结束
         */
        //实际离岗时间 yyyy-MM-dd HH:mm:ss
        String actETime = calenderDetail.getEndTimeSet();
        //实际离岗时间是当日还是次日
        String actETime_Mark = null;
        //实际离岗时间时分，带当日/次日前缀
        String actETime_HHmm = null;

        // The end day mark compares the two date parts: the same date reads "当日" and any other
        // reads "次日". An unparsed start leaves its date null, which always gives "次日". Example: a
        // start on day D at 22:00:00 and an end on D+1 at 06:15:00 show "次日06:15".
        if (hasSchedulala && actETime.contains(" ") && actETime.contains(":")) {
            //yyyy-MM-dd
            String actETime_yyyyMMdd = actETime.split(" ")[0];
            //与到岗同一天为当日，否则次日
            actETime_Mark = TextUtils.equals(actSTime_yyyyMMdd, actETime_yyyyMMdd) ? "当日" : "次日";
            //HH:mm:ss
            String[] time_ = actETime.split(" ")[1].split(":");
            if (time_ != null && time_.length == 3)
                //HH:mm
                actETime_HHmm = actETime_Mark + time_[0] + ":" + time_[1];
        }

        if (TextUtils.isEmpty(actETime_HHmm))
            actETime_HHmm = "未设置";
        String actETimeHHmm = actETime_HHmm;

        /**
         * 班次
         */
        //1 待分配，2 待执行，3已完成
        String processStatus = calenderDetail.getSchedulingProcessStatus();

        // Only status "3" sets over, which hides the text status and lets img_status show instead.
        // Status "2" changes the text colour to c6, and every other value, empty included, keeps
        // c3.
        boolean over = false;
        int color = R.color.c3;
        if (!TextUtils.isEmpty(processStatus)) {
            switch (processStatus) {
                case "1":
                    color = R.color.c3;
                    over = false;
                    break;
                case "2":
                    color = R.color.c6;
                    over = false;
                    break;
                case "3":
                    color = R.color.c3;
                    over = true;
                    break;
                default:
                    color = R.color.c3;
                    over = false;
                    break;
            }
        }

        String schedulingName = calenderDetail.getSchedulingName();
        // tv_worktime reads "HH:mm 至 HH:mm", with "次日" before the end time unless endWorkType is
        // "1". ll_punch_time needs switch "1" and a timed or flexible punch type, and iv_overtime
        // appears when endWorkTimeSet is present. getPunchType receives punchType, so a null value
        // throws there. ll_work_time and tv_address are child-click targets.
        String punchType = calenderDetail.getPunchType(); //1:定时签到、2：不签到 3：灵活签到
        helper.setText(R.id.tv_scheduling_name, schedulingName)
                .setText(R.id.tv_tag, calenderDetail.getIndustryName())
                .setText(R.id.tv_address, calenderDetail.getDisplayWorkingPlace())
                .setText(R.id.tv_salary, calenderDetail.getDisplaySalaryStr())
                .setText(R.id.tv_worktime, String.format("%s 至 %s%s", DateUtils.getHHmm(calenderDetail.getWorkStartTime()), TextUtils.equals(String.valueOf(1), calenderDetail.getEndWorkType()) == true ? "" : "次日", DateUtils.getHHmm(calenderDetail.getWorkEndTime())))
                .setTextColor(R.id.tv_time_start, WCApplication.getInstance().getWColor(hasScheduala ? R.color.c3 : R.color.c26))
                .setTextColor(R.id.tv_time_end, WCApplication.getInstance().getWColor(hasSchedulala ? R.color.c3 : R.color.c26))
                .setText(R.id.tv_time_start, actSTimeHHmm)
                .setText(R.id.tv_time_end, actETimeHHmm)
                .setTextColor(R.id.tv_status, WCApplication.getInstance().getWColor(color))
                .setGone(R.id.tv_status, !over)
                .setText(R.id.tv_status, EntityStringUtils.getSchedulingStatus(calenderDetail.getSchedulingProcessStatus(), calenderDetail.getPunchType(), calenderDetail.getCalenderPunchVOList()))
                .setGone(R.id.img_status, over && showCompleteStatus())
                .setGone(R.id.ll_punch_time, "1".equals(calenderDetail.getPunchTimeManageSwitch()) && ("1".equals(punchType) || "3".equals(punchType)))
                .setGone(R.id.tv_tag, !TextUtils.isEmpty(calenderDetail.getIndustryName()))
                .setText(R.id.tv_no_clock, getPunchType(punchType))
                .setGone(R.id.iv_overtime, !TextUtils.isEmpty(calenderDetail.getEndWorkTimeSet()))
                .addOnClickListener(R.id.ll_work_time)
                .addOnClickListener(R.id.tv_address);
    }

    /**
     * 1.半点签到,2.不签到,3.灵活签到
     *
     * @param status
     * @return
     */
    public String getPunchType(String status) {
        String punch;
        // A switch on a null String throws NullPointerException. Any unknown code falls back to
        // "不签到".
        switch (status) {
            case "1":
                punch = "半点签到";
                break;
            case "2":
                punch = "不签到";
                break;
            case "3":
                punch = "灵活签到";
                break;
            default:
                punch = "不签到";
                break;
        }
        return punch;
    }

    /**
     * Protected and overridable: a subclass that returns false keeps img_status hidden even for
     * completed shifts.
     */
    protected boolean showCompleteStatus() {
        return true;
    }

    /**
     * Stores the time that beyondTime and the display helpers compare against, in the same unit as
     * getNumer's results. It is read only while menu rows bind, so rows already on screen keep
     * their state until they are rebound. Until this is called the value is 0, which makes
     * beyondTime false for any positive window start.
     */
    public void setCurrentTime(long mCurrentTime) {
        this.mCurrentTime = mCurrentTime;
    }
}
