/*
 * Fills item_reward_record rows from TalentRewardAndPublishVO. Each row shows the type name as
 * title, the salary with 元 and a color from its numeric value, the scheduling name, industry name
 * and customer name, the commit date, and the note.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.TalentRewardAndPublishVO;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

import javax.inject.Inject;

public class RewardRecordAdapter extends BaseQuickAdapter<TalentRewardAndPublishVO,BaseViewHolder> {
    @Inject
    public RewardRecordAdapter() {
        super(R.layout.item_reward_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentRewardAndPublishVO item) {
        // The salary must parse as a double for the color call, otherwise the bind throws. The
        // commit time goes through getyyyyMMdd and then replaceTag, and unlike
        // RewardPunishmentsAdapter the date gets no label prefix.
        helper.setText(R.id.tv_title,item.getTypeName())
                .setText(R.id.tv_money,EntityStringUtils.numberFormat00(item.getSalary()) + "元")
                .setTextColor(R.id.tv_money, EntityStringUtils.getAmountTextColor(Double.parseDouble(item.getSalary())))
                .setText(R.id.tv_scheduling,item.getSchedulingName())
                .setText(R.id.tv_tag,item.getIndustryName())
                .setText(R.id.tv_submit,item.getCustomerName())
                .setText(R.id.tv_date, DateUtils.replaceTag(DateUtils.getyyyyMMdd(item.getCommitTime())))
                .setText(R.id.tv_note,item.getNote())
        ;
    }
}
