/*
 * Shows one scheduled task and lets the user accept or reject it before a deadline, with a
 * countdown. initData either takes the task from the arguments or asks the presenter to load it by
 * id and industry. In both cases it also asks whether the reply buttons may be shown. The
 * presenter answers through the View callbacks: schedulingButtonDisplay, then autoAgreeTime, then
 * currentTime for the countdown, plus calDetail for a loaded task and replyResult after a reply.
 * The answer to autoAgreeTime can arrive before calDetail, so its value is held in
 * pendingAutoAgreeTime until mTask exists.
 */
package com.brarito.person.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.SchedulingDetailsControl;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.persenter.SchedulingDetailsPresenter;
import com.brarito.person.ui.view.CountDownView;
import com.brarito.person.ui.view.TipDialog;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SchedulingDetailsFragment extends BaseFragment<SchedulingDetailsPresenter> implements SchedulingDetailsControl.View {

    @BindView(R.id.tv_scheduling_name)
    TextView tvSchedulingName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_scheduling_date)
    TextView tvSchedulingDate;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_scheduling_time)
    TextView tvSchedulingTime;
    @BindView(R.id.tv_scheduling_location)
    TextView tvSchedulingLocation;
    @BindView(R.id.tv_punch_way)
    TextView tvPunchWay;
    @BindView(R.id.tv_punch_type)
    TextView tvPunchType;
    @BindView(R.id.ll_punch_type)
    LinearLayout llPunchType;
    @BindView(R.id.tv_scheduling_price)
    TextView tvSchedulingPrice;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.count_down)
    CountDownView countDown;

    /**
     * Null until it comes from the "scheduling" argument or from calDetail; the location click and
     * autoAgreeTime both check for null before using it.
     */
    private TalentCalenderDetail mTask;
    /**
     * Deadline in epoch milliseconds, computed in autoAgreeTime; 0 means no deadline is known yet,
     * which onResume uses to skip refreshing the time.
     */
    private long orderTime;
    private long nowTime;
    /**
     * The auto-agree minutes received while mTask was still null; calDetail replays it and clears
     * it.
     */
    private String pendingAutoAgreeTime;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("任务详情");
        initView();
        mTask = (TalentCalenderDetail) getArguments().getSerializable("scheduling");
        if (mTask != null) {
            mPresenter.isReplySchedulingButtonDisplay(mTask.getSchedulingId(), mTask.getIndustry());
            initScheduling();
        } else {
            // Without a serialized task the screen needs both an id and an industry; if either is
            // empty the hosting activity is closed.
            String id = getArguments().getString("id");
            String ind = getArguments().getString("industry");
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(ind)) {
                mPresenter.getCalDetail(id, LoginUserManager.getInstance().getLoginUser().getTalentId(), ind);
                mPresenter.isReplySchedulingButtonDisplay(id, ind);
            } else {
                getActivity().finish();
            }
        }
    }


    private void initView(){
        // Taps on the location do nothing until the task details are present.
        RxViewUtils.click(tvSchedulingLocation, view -> {
            if (mTask == null) return;
            showMapNavigatorDialog(mTask.getLatitude(), mTask.getLongitude(), mTask.getWorkingPlace());
        });
        RxViewUtils.click(tvAgree, view -> {
            showReplyDialog(true, "确认接受此任务？");
        });
        RxViewUtils.click(tvReject, view -> {
            showReplyDialog(false, "确认拒绝此任务？");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching server time again on return restarts the countdown from the current remaining
        // time, but only once a deadline exists.
        if (orderTime != 0){
            mPresenter.getSystemTime();
        }
    }

    private void showReplyDialog(boolean isAgree, String title){
        new TipDialog.Builder(getActivity())
                .title(title)
                .leftText("取消")
                .rightText("确认")
                .listener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        // mTask is set, because autoAgreeTime shows the buttons only once the
                        // details are there.
                        mPresenter.replyScheduling(isAgree, mTask.getSchedulingId(), mTask.getIndustry());
                    }

                    @Override
                    public void onLeftClick() {

                    }

                }).build().show();
    }

    private void initScheduling() {
        tvSchedulingName.setText(mTask.getSchedulingName());
        tvCompany.setText(mTask.getCustomerFullName());
        tvSchedulingDate.setText(mTask.getSchedulingDate());
        tvIndustry.setText(mTask.getIndustryName());
        // When the end-work type is anything but "1", the next-day marker goes before the end
        // time, e.g. 22:00 and 06:00 with type "2" give "22:00 ~ 次日06:00".
        tvSchedulingTime.setText(String.format("%s ~ %s%s",
                DateUtils.getHHmm(mTask.getWorkStartTime()),
                !TextUtils.equals(String.valueOf(1), mTask.getEndWorkType()) ? "次日" : "",
                DateUtils.getHHmm(mTask.getWorkEndTime())));
        tvSchedulingLocation.setText(mTask.getDisplayWorkingPlace());
        tvPunchWay.setText(getPunchType(mTask.getPunchType()));
        // The sign-in method row is hidden for punch type "2", the "no sign-in" code.
        llPunchType.setVisibility(!"2".equals(mTask.getPunchType()) ? View.VISIBLE : View.GONE);
        tvPunchType.setText("1".equals(mTask.getPunchWay()) ? "扫码签到" : "自主签到");
        tvSchedulingPrice.setText(mTask.getDisplaySalaryStr());
    }

    /**
     * Maps codes "1", "2" and "3" to labels, and any other code to the same label as "2"; a null
     * code throws NullPointerException from the string switch.
     */
    public String getPunchType(String punchType) {
        switch (punchType) {
            case "1":
                return "半点签到";
            case "2":
                return "不签到";
            case "3":
                return "灵活签到";
            default:
                return "不签到";
        }

    }

    /**
     * An accepted task keeps the screen open with the buttons and countdown hidden, while a
     * rejected one closes the screen.
     */
    @Override
    public void replyResult(boolean r) {
        ToastUtils.show(r ? "接受任务成功" : "拒绝任务成功");
        if (r) {
            schedulingButtonDisplay(false);
        }else {
            getActivity().finish();
        }
    }

    /**
     * True does not show the buttons yet: it fetches the auto-agree window, and autoAgreeTime
     * shows them. False hides both the buttons and the countdown.
     */
    @Override
    public void schedulingButtonDisplay(boolean b) {
        if (b){
            mPresenter.getAutoAgreeSchedulingTime();
        }else {
            llOption.setVisibility(View.GONE);
            llCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void autoAgreeTime(String time) {
        if (mTask == null) {
            pendingAutoAgreeTime = time;
            return;
        }
        llOption.setVisibility(View.VISIBLE);
        try {
            // The deadline is the task's creation time plus time minutes, e.g. created 10:00:00
            // with "30" gives 10:30:00. A ParseException leaves orderTime as it was.
            String endBeforeDate = addDate(mTask.getCreatedAt(), Integer.parseInt(time));
            orderTime = DateUtils.stringToLong(endBeforeDate,"yyyy-MM-dd HH:mm:ss");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The countdown is measured against server time, so it starts only when currentTime
        // returns.
        mPresenter.getSystemTime();
        llCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void calDetail(TalentCalenderDetail calDetail) {
        mTask = calDetail;
        // An empty schedulingId marks a deleted task; the fields stay unfilled and any pending
        // auto-agree value is kept.
        if (TextUtils.isEmpty(mTask.getSchedulingId())) {
            ToastUtils.show("任务已经被删除");
            return;
        }
        initScheduling();
        if (pendingAutoAgreeTime != null) {
            // The pending value is cleared before the call, since autoAgreeTime would otherwise
            // store it again.
            String time = pendingAutoAgreeTime;
            pendingAutoAgreeTime = null;
            autoAgreeTime(time);
        }
    }

    /**
     * Parses dd as "yyyy-MM-dd HH:mm:ss", adds num minutes and formats it back; Calendar carries
     * past midnight, so 23:50:00 plus 20 gives 00:10:00 the next day. Unparseable input returns
     * "".
     */
    public static String addDate(String dd, int num) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;// 定义时间类型
        try {
            date1 = simpleDateFormat.parse(dd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date1 == null) return "";

        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        cal.add(Calendar.MINUTE, num);// 日期加N分钟
        Date date2 = cal.getTime();
        System.out.println("front:" + date2);// 显示时间
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf3.format(date2);
    }

    @Override
    public void currentTime(Long time) {
        nowTime = time;
        setRecLen();
    }

    private void setRecLen(){
        Log.e("ssss时间", DateUtils.getFormatTime("yyyy-MM-dd HH:mm:ss", orderTime) + " / " + DateUtils.getFormatTime("yyyy-MM-dd HH:mm:ss", nowTime));
        // Remaining milliseconds; when orderTime was never set it is 0 and the result is negative.
        long remainTime = orderTime - nowTime;

        //判断倒计时时间
        if (remainTime > 0 && remainTime < 3600000) {
            countDown.initTime(0, remainTime / 1000, 0);
            countDown.start();
            countDown.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                @Override
                public void onTimeComplete() {
                    schedulingButtonDisplay(false);
                }
            });
        } else {
            // An expired deadline, or one an hour or more away, shows 00:00 and hides the reply
            // buttons.
            countDown.setText("00:00");
            schedulingButtonDisplay(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduling_details;
    }

}
