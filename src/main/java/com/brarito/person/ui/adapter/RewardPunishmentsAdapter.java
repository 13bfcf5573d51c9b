/*
 * Binds each RewardsPunishments to an item_reward row: type name, and amount formatted by
 * numberFormat00 with a 元 suffix. The amount's color comes from getAmountTextColor, and the
 * creation date is prefixed with 提交日期 (submission date).
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.RewardsPunishments;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

import javax.inject.Inject;

public class RewardPunishmentsAdapter extends BaseQuickAdapter<RewardsPunishments,BaseViewHolder> {
    @Inject
    public RewardPunishmentsAdapter() {
        super(R.layout.item_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardsPunishments item) {
        // getAmount is parsed with Double.parseDouble for the color, so a null or non-numeric
        // amount throws during the bind. The date passes through getyyyyMMdd and then
        // DateUtils.replaceTag.
        helper.setText(R.id.tv_name, item.getTypeName())
                .setText(R.id.tv_amount, EntityStringUtils.numberFormat00(item.getAmount()) + "元")
                .setTextColor(R.id.tv_amount, EntityStringUtils.getAmountTextColor(Double.parseDouble(item.getAmount())))
                .setText(R.id.tv_date, String.format("提交日期："+ DateUtils.replaceTag( DateUtils.getyyyyMMdd(item.getCreatedAt()))));
    }
}
