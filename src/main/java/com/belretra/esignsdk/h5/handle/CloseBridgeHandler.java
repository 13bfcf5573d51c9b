package com.belretra.esignsdk.h5.handle;

import android.app.Activity;

import com.belretra.esignsdk.h5.jsbridge.BridgeHandler;
import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;

/**
 * close：页面要求关闭签署页
 */
public class CloseBridgeHandler implements BridgeHandler {

    private final Activity activity;

    public CloseBridgeHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        activity.finish();
    }
}
