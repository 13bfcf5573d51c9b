/*
 * Shows a PDF inside a WebView by loading a bundled HTML page and passing the PDF address to it as
 * the pdfpath query parameter. setArguments captures the address and the title from the arguments
 * Bundle. initData later configures the WebView and loads the page, so the arguments must be set
 * before initData runs.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brarito.person.R;

public class PdfViewFragment extends BaseFragment{
    @BindView(R.id.wv)
    WebView wv;
    private String pdfUrl;
    private String name;
    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        pdfUrl = bundle.getString("url");
        name = bundle.getString("name");
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        // Without an address nothing happens: the title stays unset and the WebView loads nothing.
        if(TextUtils.isEmpty(pdfUrl))
            return;
        tvTitle.setText(name);
        wv.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        wv.setVerticalScrollBarEnabled(false);// 垂直不显示滚动条
        WebSettings ws = wv.getSettings();
        // 文字缩放比例 100%
        ws.setTextZoom(100);
        ws.setJavaScriptEnabled(true);// 设置WebView属性，能够执行Javascript脚本
        ws.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        ws.setDatabaseEnabled(true);   //开启 database storage API 功能
        ws.setAppCacheEnabled(true);//开启 Application Caches 功能
        //初始化缩放
        ws.setSupportZoom(true);          //支持缩放，是下面那个的前提。
        ws.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        ws.setDisplayZoomControls(false); //隐藏原生的缩放控件
        ws.setUserAgentString("");
        ws.setAllowFileAccess(true);//设置可以访问文件
        wv.loadUrl("file:///android_asset/mypdf.html?pdfpath="+pdfUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf_view;
    }
}
