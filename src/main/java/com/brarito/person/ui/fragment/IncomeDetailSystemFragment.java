/*
 * Fills the system-fee income detail screen from the salary record read by the base class, using
 * its own layout.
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

public class IncomeDetailSystemFragment extends IncomeDetailBaseFragment {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_scheduling)
    TextView tvScheduling;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_deduction_date)
    TextView tvDeductionDate;
    @BindView(R.id.fl_order)
    FrameLayout flOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_name)
    TextView tvName;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail_system;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        tvTitle.setText("收入详情");
        // The amount gets a yuan suffix. salaryTotal must parse as a double because the text
        // colour is chosen from its numeric value.
        tvMoney.setText(EntityStringUtils.numberFormat00(talentSalaryDetailVO.getSalaryTotal())+"元");
        tvMoney.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryDetailVO.getSalaryTotal())));
        tvCustomer.setText(talentSalaryDetailVO.getCustomerName());
        // The shift name is followed directly by the date formatted through DateUtils, with no
        // separator.
        tvScheduling.setText(talentSalaryDetailVO.getSchedulingName() + DateUtils.getyyyyMMddStr(talentSalaryDetailVO.getSchedulingDate()));
        // The fee date and the creation time are shown as they arrive, without formatting.
        tvDate.setText(talentSalaryDetailVO.getFeeDate());
        tvDeductionDate.setText(talentSalaryDetailVO.getCreatedAt());
        tvOrder.setText(talentSalaryDetailVO.getOrderNo());
        // The order row is hidden when the order number is null or empty, after its text has been
        // set.
        flOrder.setVisibility(TextUtils.isEmpty(talentSalaryDetailVO.getOrderNo())?View.GONE :View.VISIBLE);



    }
}
