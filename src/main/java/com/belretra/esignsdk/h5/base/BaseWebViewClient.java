package com.belretra.esignsdk.h5.base;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.belretra.esignsdk.h5.jsbridge.BridgeWebView;

/**
 * 签署页 WebViewClient 的基类，给子类提供宿主页面和带桥的 WebView
 */
public class BaseWebViewClient extends WebViewClient {

    protected Activity mActivity;
    protected BridgeWebView mWebView;

    public BaseWebViewClient(Activity activity, BridgeWebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }
}
