/*
 * Connects WebViewActivity's view fields to the views of its layout and later releases them: a
 * constructor looks up each required view by id and assigns it to the activity, and unbind nulls
 * those fields and drops the target, after which a second unbind throws.
 */
package com.brarito.person.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

/**
 * Binds WebViewActivity's title bar, web view and progress bar, and clears them on unbind.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so the
        // activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
        target.pbWebView = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pbWebView'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.webView = null;
        target.pbWebView = null;
    }

}
