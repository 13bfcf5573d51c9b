/*
 * Fills the reward-or-penalty detail screen from the salary record read by the base class.
 */
package com.brarito.person.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

public class IncomeDetailRewardFragment extends IncomeDetailBaseFragment {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_scheduling)
    TextView tvScheduling;
    @BindView(R.id.fl_order)
    FrameLayout flOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail_reward;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        tvTitle.setText("奖惩详情");
        // salaryTotal must parse as a double because it also drives the text colour.
        tvMoney.setText(EntityStringUtils.numberFormat00(talentSalaryDetailVO.getSalaryTotal())+"元");
        tvMoney.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryDetailVO.getSalaryTotal())));
        // Joins type and note with a dash, e.g. type "A" and note "B" give "A-B". A null part
        // prints as "null".
        tvName.setText(talentSalaryDetailVO.getTypeName() + "-" + talentSalaryDetailVO.getNote());
        // The shift name is followed directly by the date formatted through DateUtils, with no
        // separator.
        tvScheduling.setText(talentSalaryDetailVO.getSchedulingName() + DateUtils.getyyyyMMddStr(talentSalaryDetailVO.getSchedulingDate()));
        tvOrder.setText(talentSalaryDetailVO.getOrderNo());
        // The order row is hidden when the order number is null or empty. The text is still set
        // first.
        flOrder.setVisibility(TextUtils.isEmpty(talentSalaryDetailVO.getOrderNo())?View.GONE :View.VISIBLE);
    }
}
