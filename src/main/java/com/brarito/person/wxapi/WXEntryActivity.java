/*
 * Receives WeChat SDK callbacks. onCreate builds the API object, registers the app id and passes
 * the launching Intent to handleIntent, which calls onReq or onResp on this Activity. onNewIntent
 * does the same for an Intent delivered to an existing instance. onResp logs the response fields,
 * reads extMsg for a mini-program launch result, and then finishes.
 */
package com.brarito.person.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarito.person.R;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    /**
     * Set in onCreate; onNewIntent uses it and relies on onCreate having run first.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_result);
        api =  WXAPIFactory.createWXAPI(this,null);
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new Intent makes later getIntent() calls return it instead of the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("WX", "errCode = " + baseResp.errCode + " " + baseResp.openId + " " + baseResp.errStr + " " + baseResp.transaction);

        // The cast to WXLaunchMiniProgram.Resp is only valid after this type check.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
        }
        // Closes the Activity after every response, whatever its type or error code.
        finish();
    }

}
