package com.belretra.esignsdk.h5.base;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebChromeClient 基类：用进度条显示页面加载进度，加载完隐藏
 */
public class BaseWebChromeClient extends WebChromeClient {

    protected ProgressBar progressBar;
    protected Activity activity;

    public BaseWebChromeClient(ProgressBar progressBar, Activity activity) {
        this.progressBar = progressBar;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }
}
