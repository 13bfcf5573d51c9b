/*
 * Fills the task-income detail screen, including a clock-in/clock-out time range built from the
 * record's punch strings. It keeps its own copy of the salary record read from the arguments.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.service.entity.TalentSalaryDetailVO;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

public class IncomeDetailSchedulingFragment extends IncomeDetailBaseFragment {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_scheduling)
    TextView tvScheduling;
    @BindView(R.id.tv_att_time)
    TextView tvAttTime;
    @BindView(R.id.fl_time)
    FrameLayout flTime;
    @BindView(R.id.fl_order)
    FrameLayout flOrder;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_skill)
    TextView tvSkill;

    /**
     * Shadows the base field. super.setArguments fills the base copy, setArguments below fills
     * this one, and initData reads this one.
     */
    TalentSalaryDetailVO talentSalaryDetailVO;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail_scheduling_income;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        talentSalaryDetailVO = (TalentSalaryDetailVO) args.getSerializable("object");
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        tvTitle.setText("任务收入详情");
        tvMoney.setText(EntityStringUtils.numberFormat00(talentSalaryDetailVO.getSalaryTotal())+"元");
        tvMoney.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryDetailVO.getSalaryTotal())));
        tvName.setText(talentSalaryDetailVO.getTypeName());
        tvScheduling.setText(talentSalaryDetailVO.getSchedulingName() + DateUtils.getyyyyMMddStr(talentSalaryDetailVO.getSchedulingDate()));
        boolean isStart = false, isEnd = false;
        String startStr = "", endStr = "";
        //判断时间
        if ((!TextUtils.isEmpty(talentSalaryDetailVO.getPunchStartTime()) && talentSalaryDetailVO.getPunchStartTime().contains(" ") && talentSalaryDetailVO.getPunchStartTime().contains(":")))
            isStart = true;
        if ((!TextUtils.isEmpty(talentSalaryDetailVO.getPunchEndTime()) && talentSalaryDetailVO.getPunchEndTime().contains(" ") && talentSalaryDetailVO.getPunchEndTime().contains(":")))
            isEnd = true;
        String startDate = null, endDate = null;

        // The part before the first space is kept as the date to compare with the end. The time
        // part is split on colons and used only when it has exactly two pieces: "08:30" gives
        // "08:30", while "08:30:00" gives three pieces and leaves startStr empty.
        if (isStart) {
            String startTime = talentSalaryDetailVO.getPunchStartTime();
            startDate = startTime.split(" ")[0];
            String[] start = startTime.split(" ")[1].split(":");
            Log.e("ssstimes",start[0]+"---"+start[1]+"===="+start.length);
            if (start!=null&&start.length==2)
                startStr = start[0] + ":" + start[1];
        }

        // If the end's date part differs from the start's, the time gets the next-day label 次日,
        // otherwise the same-day label 当日. When no start was parsed, startDate is null, so a
        // parsed end always counts as next-day.
        if (isEnd) {
            String endTime = talentSalaryDetailVO.getPunchEndTime();
            endDate = endTime.split(" ")[0];
            String diff = "";
            if (!TextUtils.equals(startDate, endDate)) {
                diff = "次日";
            }else {
                diff = "当日";
            }
            String[] end = endTime.split(" ")[1].split(":");
            if (end!=null&&end.length==2)
                endStr = diff  + end[0] + ":" + end[1];


        }

        // For example start "a 22:00" and end "b 06:00" give "22:00-次日06:00". If neither time
        // parsed, only "-" is shown.
        tvAttTime.setText(startStr + "-" + endStr);
        // The time row is shown only for punch type "1" or "3".
        flTime.setVisibility(("1".equals(talentSalaryDetailVO.getPunchType()) || "3".equals(talentSalaryDetailVO.getPunchType())) ? View.VISIBLE : View.GONE);
        tvSkill.setText(talentSalaryDetailVO.getIndustryName());
        // Unlike the reward and system screens, the order row here depends on status "2", not on
        // whether an order number exists.
        flOrder.setVisibility("2".equals(talentSalaryDetailVO.getStatus()) ? View.VISIBLE : View.GONE);
        tvOrderno.setText(talentSalaryDetailVO.getOrderNo());


    }



}
