/*
 * Binds one TalentTaskVO per row of item_scheduling_income, formatting times through DateUtils and
 * amounts through EntityStringUtils, and sets every view in one chained call.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.TalentTaskVO;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

import javax.inject.Inject;

public class SchedulingIncomeAdapter extends BaseQuickAdapter<TalentTaskVO, BaseViewHolder> {

    @Inject
    public SchedulingIncomeAdapter() {
        super(R.layout.item_scheduling_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentTaskVO item) {
        // Start and end are each formatted with getMMddHHmm, joined as "start~end", and the joined
        // string is then passed once through replaceTag.
        String time = DateUtils.replaceTag(DateUtils.getMMddHHmm(item.getPunchStartTime())
                + "~" + DateUtils.getMMddHHmm(item.getPunchEndTime()));
        // Dashes are stripped from the scheduling date, so a yyyy-MM-dd value shows as yyyyMMdd.
        // salaryTotal must parse as a double because its numeric value picks the money color.
        // ll_time and ll_hours are visible only for punch types "1" and "3" and are gone
        // otherwise.
        helper.setText(R.id.tv_title, item.getSchedulingName() + " " + item.getSchedulingDate().replaceAll("-", ""))
                .setText(R.id.tv_money, EntityStringUtils.numberFormat00(item.getSalaryTotal()) + "元")
                .setTextColor(R.id.tv_money, EntityStringUtils.getAmountTextColor(Double.parseDouble(item.getSalaryTotal())))
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_tag, item.getIndustryName())
                .setText(R.id.tv_settlement, item.getSettlementTypeName())
                .setText(R.id.tv_hours, item.getWorkTimeHours())
                .setText(R.id.tv_piecesize, EntityStringUtils.getStringWu(EntityStringUtils.rvZeroAndDot(item.getPieceSize())))
                .setText(R.id.tv_salary, EntityStringUtils.getStringWu(item.getSalary()))
                .setGone(R.id.ll_time, "1".equals(item.getPunchType()) || "3".equals(item.getPunchType()))
                .setGone(R.id.ll_hours, "1".equals(item.getPunchType()) || "3".equals(item.getPunchType()));
    }
}
