/*
 * Renders salary payout records grouped by month. View type 1 is a month header whose total comes
 * from map. View type 2 is a payout row built from the item's TalentSalaryOrderTotalVO. The caller
 * supplies totals with setMap and the items through the base adapter, which starts empty.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.IncomeRecordBaseItem;
import com.brarito.person.service.entity.TalentSalaryOrderTotalVO;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class IncomeRecordAdapter extends BaseMultiItemQuickAdapter<IncomeRecordBaseItem, BaseViewHolder> {

    private Map<String, String> map = new HashMap<>();

    @Inject
    public IncomeRecordAdapter() {
        super(null);

        addItemType(1, R.layout.item_income_title);
        addItemType(2, R.layout.item_income_record_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeRecordBaseItem item) {

        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_month, item.getMonth());
                if (!map.containsKey(item.getMonth())) {
                    // Cleared explicitly so a recycled header does not show another month's total.
                    holder.setText(R.id.tv_title, null);
                } else {
                    holder.setText(R.id.tv_title, String.format("合计：%s元", EntityStringUtils.numberFormat00(map.get(item.getMonth()))));
                }
                break;
            case 2:
                TalentSalaryOrderTotalVO talentSalaryOrderTotalVO = item.getTalentSalaryOrderTotalVO();
                holder.setText(R.id.tv_title, talentSalaryOrderTotalVO.getCustomerName())
                        .setText(R.id.tv_card, "1".equals(talentSalaryOrderTotalVO.getPayWay()) ? "线下发放" : "线上发放")
                        .setText(R.id.tv_money, EntityStringUtils.numberFormat00(talentSalaryOrderTotalVO.getTotalSalary()) + "元")
                        .setTextColor(R.id.tv_money, EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryOrderTotalVO.getTotalSalary())))
                        .setText(R.id.tv_time, DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(talentSalaryOrderTotalVO.getPayTime())));
                break;
        }
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        // Replaces the whole totals map; headers update only when they are re-bound.
        this.map = map;
    }
}
