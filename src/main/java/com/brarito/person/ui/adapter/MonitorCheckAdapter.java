/*
 * Fills one item_monitor_check row per MonitorCheckListVO: a title, a start-to-end time range, the
 * check location, and a check-status label. The label's text, color and visibility all come from
 * string status codes. Taps on the status label and on the address are reported as child clicks.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.MonitorCheckListVO;

import javax.inject.Inject;

public class MonitorCheckAdapter extends BaseQuickAdapter<MonitorCheckListVO,BaseViewHolder> {
    @Inject
    public MonitorCheckAdapter() {
        super(R.layout.item_monitor_check);
    }

    /**
     * Visibility rules, where setGone treats true as visible: iv_success only when status is "2",
     * tv_fail only when status is "3", and the status label only when status is "1" and punchWay
     * is "2".
     */
    @Override
    protected void convert(BaseViewHolder helper, MonitorCheckListVO item) {
        // The title joins the scheduling name with its date minus hyphens, so "yyyy-MM-dd" becomes
        // "yyyyMMdd". substring(11,16) needs a start time of at least 16 chars and takes "HH:mm"
        // from "yyyy-MM-dd HH:mm:ss". A configStatus of "1" shows 未开始 (not started) in cccccc; any
        // other value shows 签到 (sign in) in c10.
        helper.setText(R.id.tv_title,item.getSchedulingName() + item.getSchedulingDate().replaceAll("-",""))
                .setText(R.id.tv_time, item.getStartTime().substring(11,16) + " ~ " + item.getDisplayEndTime())
                .setText(R.id.tv_address, item.getCheckLocation())
                .setText(R.id.tv_check_status, TextUtils.equals("1",item.getConfigStatus()) ? "未开始" : "签到")
                .setTextColor(R.id.tv_check_status, WCApplication.getInstance().getWColor(TextUtils.equals("1",item.getConfigStatus()) ? R.color.cccccc : R.color.c10))
                .setGone(R.id.iv_success, TextUtils.equals("2",item.getStatus()))
                .setGone(R.id.tv_check_status, TextUtils.equals("1",item.getStatus()) && TextUtils.equals("2",item.getPunchWay()))
                .setGone(R.id.tv_fail, TextUtils.equals("3",item.getStatus()))
                .addOnClickListener(R.id.tv_check_status)
                .addOnClickListener(R.id.tv_address)
        ;
    }
}
