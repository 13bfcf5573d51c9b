/*
 * Message center list built on BaseListFragment. On start it sets the title, loads messages
 * through the presenter and, one second later, asks the presenter to mark all of them read. A tap
 * on an item's child view routes by the item's redirect type: type "3" opens its URL in a web
 * view, and type "2" picks a detail screen by name and reads its IDs from the JSON redirect
 * parameters.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.MessageControl;
import com.brarito.person.service.entity.MessageRecordVO;
import com.brarito.person.service.persenter.MessagePresenter;
import com.brarito.person.ui.activity.MonitorCheckActivity;
import com.brarito.person.ui.activity.RecordDetailActivity;
import com.brarito.person.ui.activity.SchedulingDetailsActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.ui.adapter.MessageAdapter;
import com.brarito.person.util.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseListFragment<MessageAdapter, MessagePresenter> implements MessageControl.View {
    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("消息中心");
        showWaiteDialog();
        mPresenter.updateData();
        // Handler() binds to the calling thread's looper, so readAll runs on that thread about
        // 1000 ms later.
        new Handler().postDelayed(() -> {
            mPresenter.readAll();
        }, 1000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read by position from the injected baseQuickAdapter, not from the adapter
        // argument.
        MessageRecordVO item = baseQuickAdapter.getData().get(position);
        if ("3".equals(item.getRedirectType())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getRedirectUrl());
            ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, bundle);
        } else if("2".equals(item.getRedirectType())) {
            // Unknown target names do nothing, as do redirect types other than "2" and "3".
            switch (item.getRedirectUrl()){
                case "tradeOrderDetail"://交易订单
                    try {
                        // If a key is missing or the JSON is malformed, the catch only prints the
                        // stack trace and no screen opens. For example, params {"orderId":"42"}
                        // open RecordDetailActivity with id "42".
                        JSONObject js = new JSONObject(item.getRedirectParams());
                        Bundle bundle = new Bundle();
                        bundle.putString("id", js.getString("orderId"));
                        ActivityUtils.switchTo(WCApplication.getInstance(), RecordDetailActivity.class, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "taskInfoDetail"://现场调度详情
                    try {
                        JSONObject js = new JSONObject(item.getRedirectParams());
                        Bundle bundle = new Bundle();
                        bundle.putString("id", js.getString("schedulingId"));
                        // Both schedulingId and industry must be present. If either is missing,
                        // getString throws and navigation is skipped.
                        bundle.putString("industry", js.getString("industry"));
                        ActivityUtils.switchTo(WCApplication.getInstance(), SchedulingDetailsActivity.class, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "workingCheckDetail"://现场审核详情
                    // No extras are passed, so the check screen opens without any data from the
                    // item.
                    ActivityUtils.switchTo(WCApplication.getInstance(), MonitorCheckActivity.class);
                    break;
            }
        }
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fv_title;
    }
}
