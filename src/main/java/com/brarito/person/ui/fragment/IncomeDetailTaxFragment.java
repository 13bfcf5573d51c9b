/*
 * Fills a detail page from the talentSalaryDetailVO and tvTitle that this class inherits. initData
 * writes the title, the total with two-decimal formatting and a 元 suffix, an amount-based text
 * colour, the order number and the creation time.
 */
package com.brarito.person.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.util.EntityStringUtils;

public class IncomeDetailTaxFragment extends IncomeDetailBaseFragment {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_send_order)
    TextView tvSendOrder;
    @BindView(R.id.tv_deduction_date)
    TextView tvDeductionDate;

    @Override
    public void initData() {
        tvTitle.setText("收入详情");
        tvMoney.setText(EntityStringUtils.numberFormat00(talentSalaryDetailVO.getSalaryTotal()) + "元");
        // The colour comes from the total parsed as a double, so a total that is not a parseable
        // number throws here.
        tvMoney.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryDetailVO.getSalaryTotal())));
        tvSendOrder.setText(talentSalaryDetailVO.getOrderNo());
        tvDeductionDate.setText(talentSalaryDetailVO.getCreatedAt());
    }

    @Override
    public void initInject() {

    }

    @Override
    public int getLayoutId() {
        // The layout must hold every id that the matching view binding looks up.
        return R.layout.fragment_income_detail_tax;
    }
}
