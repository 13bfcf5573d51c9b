/*
 * Binds FastPayRecord entries into item_fast_pay_record rows showing the amount, creation time,
 * failure reason and the record's display status.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.FastPayRecord;
import com.brarito.person.util.DateUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class FastPayRecordAdapter extends BaseQuickAdapter<FastPayRecord, BaseViewHolder> {

    @Inject
    public FastPayRecordAdapter() {
        super(R.layout.item_fast_pay_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastPayRecord item) {
        // The amount arrives as a string, is divided by 100 and shown with two decimals, so
        // "12345" gives 123.45; the string must parse as a double.
        helper.setText(R.id.tv_last_amount, "金额：" + new DecimalFormat("0.00")
                .format(Double.parseDouble(item.getAmountFen()) / 100))
                .setText(R.id.tv_last_date, "日期：" + DateUtils.getyyyyMMddHHmm(item.getCreatedAt()))
                .setText(R.id.tv_last_reason, "失败原因：" + item.getFailReason())
                .setGone(R.id.tv_last_reason, !TextUtils.isEmpty(item.getFailReason()))
                .setText(R.id.tv_last_status, item.getDisplayStatus());
    }
}
