package com.belretra.esignsdk.h5.handle;

import android.app.Activity;

import com.belretra.esignsdk.h5.jsbridge.BridgeHandler;
import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * notification：页面的通知。data 为 JSON：
 * {"type":"back"} 返回并关闭页面；{"type":"record","actionList":"..."} 按动作列表录制视频；
 * 其他通知都是业务结果（如签署结果），原文交给 businessResult。
 */
public class NotificationBridgeHandler implements BridgeHandler {

    private static final String TYPE_BACK = "back";
    private static final String TYPE_RECORD = "record";

    private final OnNotification onNotification;

    /**
     * @param activity       页面的宿主（回调都在它的主线程上）
     * @param onNotification 通知的去处
     */
    public NotificationBridgeHandler(Activity activity, OnNotification onNotification) {
        this.onNotification = onNotification;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        String type = null;
        String actionList = null;
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                type = json.optString("type");
                actionList = json.optString("actionList");
            } catch (JSONException e) {
                // 不是 JSON：按业务结果的原文处理
            }
        }
        if (TYPE_BACK.equals(type)) {
            onNotification.backToFinish();
        } else if (TYPE_RECORD.equals(type)) {
            onNotification.record(actionList);
        } else {
            onNotification.businessResult(data);
        }
    }

    /**
     * 页面通知的回调
     */
    public interface OnNotification {
        void backToFinish();

        void businessResult(String result);

        void record(String actionList);
    }
}
