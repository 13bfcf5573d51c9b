/*
 * Fills the handling-fee income screen from the salary record the base class read from the
 * arguments.
 */
package com.brarito.person.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.util.EntityStringUtils;

public class IncomeDetailHandlingFeeFragment extends IncomeDetailBaseFragment {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_send_order)
    TextView tvSendOrder;
    @BindView(R.id.tv_deduction_date)
    TextView tvDeductionDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail_handling_fee;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        // tvTitle comes from BaseFragment, not from this class's bindings.
        tvTitle.setText("收入详情");
        // Amount text gets a yuan suffix. Its colour is chosen from the parsed value, so
        // salaryTotal must parse as a double or a NumberFormatException is thrown.
        tvMoney.setText(EntityStringUtils.numberFormat00(talentSalaryDetailVO.getSalaryTotal())+"元");
        tvMoney.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryDetailVO.getSalaryTotal())));
        tvSendOrder.setText(talentSalaryDetailVO.getOrderNo());
        tvDeductionDate.setText(talentSalaryDetailVO.getCreatedAt());


    }
}
