/*
 * Binds TalentTaskVO deduction entries into item_deduction_record rows. Each row shows a title
 * made from the note plus an optional fee-date suffix, an amount coloured from its parsed value,
 * the scheduling and industry names, and the creation time.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.TalentTaskVO;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

import javax.inject.Inject;

public class DeductionRecordAdapter extends BaseQuickAdapter<TalentTaskVO, BaseViewHolder> {

    @Inject
    public DeductionRecordAdapter() {
        super(R.layout.item_deduction_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentTaskVO item) {

        boolean justLookMe;
        String deDate = "";
        // Note type "1" is the only value that shows the time and tag blocks, because setGone
        // takes a visible flag and false hides them.
        justLookMe = "1".equals(item.getNoteType());
        if (!TextUtils.isEmpty(item.getFeeDate())){
            String str = item.getFeeDate();
            // Keeps the last five characters in parentheses, so a non-empty fee date must have at
            // least five characters or substring throws.
            deDate = "(" + str.substring(str.length()-5)+")";
        }
        // The salary total must parse as a double for the colour lookup.
        helper.setText(R.id.tv_title, item.getNote()+deDate)
                .setText(R.id.tv_money,EntityStringUtils.numberFormat00(item.getSalaryTotal()) + "元")
                .setTextColor(R.id.tv_money, EntityStringUtils.getAmountTextColor(Double.parseDouble(item.getSalaryTotal())))
                .setGone(R.id.ll_time, justLookMe)
                .setGone(R.id.ll_tag, justLookMe)
                .setText(R.id.tv_scheduling, item.getSchedulingName())
                .setText(R.id.tv_tag, item.getIndustryName())
                .setText(R.id.tv_date, DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(item.getCreatedAt())));
    }
}
