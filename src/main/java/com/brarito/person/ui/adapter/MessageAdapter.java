/*
 * Binds each MessageRecordVO to an item_message row: formatted creation time, type label, content,
 * an option view, and colors chosen from the read status. A tap on the option view reaches the
 * adapter's child-click listener rather than the row-click listener.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.MessageRecordVO;
import com.brarito.person.util.DateUtils;

import javax.inject.Inject;

public class MessageAdapter extends BaseQuickAdapter<MessageRecordVO,BaseViewHolder> {
    @Inject
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageRecordVO item) {
        // setGone shows tv_option only when redirectType differs from "1", including when it is
        // null. Both color calls apply the same rule: a readStatus of "0" gives c2, and any other
        // value, null included, gives c3.
        helper.setText(R.id.tv_time, DateUtils.getyyyyMMddHHmm(item.getCreatedAt()))
                .setText(R.id.tv_type, item.getDisplayMsgType())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_option, !TextUtils.equals("1", item.getRedirectType()))
                .setTextColor(R.id.tv_type, WCApplication.getInstance().getWColor(TextUtils.equals("0", item.getReadStatus()) ? R.color.c2 : R.color.c3))
                .setTextColor(R.id.tv_content, WCApplication.getInstance().getWColor(!TextUtils.equals("0", item.getReadStatus()) ? R.color.c3 : R.color.c2))
                .addOnClickListener(R.id.tv_option);
    }
}
