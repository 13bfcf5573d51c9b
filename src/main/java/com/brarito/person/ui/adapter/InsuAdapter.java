/*
 * Binds TalentInsuVO policies into item_insu rows. Each row is labelled effective or pending by
 * comparing its start value with the reference time set through setTime.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.TalentInsuVO;
import com.brarito.person.util.DateUtils;

import javax.inject.Inject;

public class InsuAdapter extends BaseQuickAdapter<TalentInsuVO, BaseViewHolder> {

    /**
     * Reference time. It stays 0 until setTime is called, so a start value of 0 or more is never
     * below it and the row shows 待生效.
     */
    private long time;

    public void setTime(long time) {

        this.time = time;
    }

    @Inject
    public InsuAdapter() {
        super(R.layout.item_insu);

    }

    @Override
    protected void convert(BaseViewHolder helper, TalentInsuVO item) {
        // A start strictly before the reference time gives colour c6 and 已生效; any other start
        // gives c3 and 待生效.
        boolean justLookMe = DateUtils.getNumer(item.getInsuStartAt()) < time;
        int colorRes = justLookMe ? R.color.c6 : R.color.c3;

        helper.setText(R.id.tv_name, item.getInsuCompany() + "-" + item.getInsuName())
                .setText(R.id.tv_date, "保障时间：" + DateUtils.replaceTag(DateUtils.getCutSameDay(item.getInsuStartAt(), item.getInsuEndAt())))
                .setText(R.id.tv_no, "保单号：" + item.getPolicyNo())
                .setTextColor(R.id.tv_status, WCApplication.getInstance()
                        .getWColor(colorRes))
                .setText(R.id.tv_status, justLookMe ? "已生效" : "待生效")
                .addOnClickListener(R.id.tv_call)
                .addOnClickListener(R.id.tv_show);

    }
}
