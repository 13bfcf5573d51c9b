/*
 * Loads a page given by the intent extras into a WebView with a progress bar and an optional title
 * bar. initData reads title, url and type from the extras, then configures and loads the view. On
 * back, a non-empty type sends the user to MainActivity if logged in or LoginForCodeActivity
 * otherwise before this activity closes.
 */
package com.brarito.person.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.util.ActivityUtils;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.wv_webview)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar pbWebView;
    /**
     * Fields start as empty strings so checks behave when no extras arrive; getString can still
     * set them to null.
     */
    String title = "";
    String url = "";
    String type = "";

    @Override
    public void initData() {
        // The extras must be read first, because initView uses title and url right away.
        initBundle();
        initView();
    }

    private void initView() {
        // An empty or null title hides the whole title bar instead of showing a blank heading.
        if (TextUtils.isEmpty(title)) {
            rlTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when expired and goes to the network
        // only on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pbWebView != null) {
                    // At 100 the bar hides; any lower value shows it at that percentage, for
                    // example 40 fills it part way.
                    if (newProgress == 100) {
                        pbWebView.setVisibility(View.GONE);
                    } else {
                        pbWebView.setVisibility(View.VISIBLE);
                        pbWebView.setProgress(newProgress);
                    }
                }
            }
        });
        webView.loadUrl(url);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            // type is read only when the key exists; otherwise it stays empty and back skips the
            // login redirect.
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this page rather than stepping through WebView history; a non-empty type
        // also opens the next screen first.
        if (!TextUtils.isEmpty(type)) {
            judgeLogin();
        }
        finish();
        super.onBackPressed();
    }

    private void judgeLogin() {
        if (LoginUserManager.getInstance().isLogin()) {
            ActivityUtils.switchTo((Context) this, MainActivity.class);
        } else {
            ActivityUtils.switchTo((Context) this, LoginForCodeActivity.class);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initInject() {
    }
}
