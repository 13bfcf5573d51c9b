/*
 * Handles a WebView page's JavaScript dialogs and file-input requests for the activity passed in
 * at construction. Confirm dialogs are accepted without showing anything, and file requests open a
 * system content picker. The page's pending callback is stored when a picker opens and answered in
 * onActivityResult, so the host activity must forward its results there. WBH5FaceVerifySDK gets
 * the first claim on both the request and the result for video recording.
 */
package com.belretra.esignsdk.h5.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebChromeClient子类
 * 处理weview中confirm事件、输入窗以及文件选择
 */

public class FaceIdentifyWebChromeClient extends BaseWebChromeClient {

    // 文件选择请求码
    public static final int FILE_CHOOSER_RESULT_CODE = 10000;

    // 等待所选文件的页面回调，由 onActivityResult 回复
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-Uri form of the pending callback, answered alongside filePathCallback in
     * onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;

    public FaceIdentifyWebChromeClient(Activity activity, ProgressBar progressBar) {
        super(progressBar, activity);
    }

    @TargetApi(8)
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Confirms every JavaScript confirm() without showing a dialog, so the page always gets
        // true; returning true tells the WebView the dialog was handled.
        result.confirm();
        return true;
    }


    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }


    /**
     * Android > 5.0系统，执行JS方法时回调该方法
     * 用于处理文件上传等事件
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the WebView this request is handled here. The chosen file returns
        // to the activity under FILE_CHOOSER_RESULT_CODE, which hands it on to onActivityResult.
        this.filePathCallback = filePathCallback;
        openFileChooserActivity();
        return true;
    }

    /**
     * Single-Uri counterpart of onShowFileChooser; if WBH5FaceVerifySDK takes the request for
     * video recording, nothing is stored here and no picker opens.
     */
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
        if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(filePathCallback, acceptType, activity)) {
            return;
        }
        uploadMessage = filePathCallback;
        openFileChooserActivity();
    }

    /**
     * 由 Activity 的 onActivityResult 调用：把录像或所选文件交给等待的页面
     * @return 结果是否属于这里
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Video results claimed by WBH5FaceVerifySDK are handled there, and the file callbacks
        // here stay untouched.
        if (WBH5FaceVerifySDK.getInstance().receiveVideoResult(requestCode, resultCode, data)) {
            return true;
        }
        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return false;
        }
        // A canceled or empty result yields null, which tells the page that no file was chosen.
        // Each callback is cleared after one answer, so it never receives a second value.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
        return true;
    }

    /**
     * 打开文件选择器
     */
    private void openFileChooserActivity() {
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type is allowed. If no app can handle the intent, nothing is started and the
        // page gets no file at once.
        contentSelectionIntent.setType("*/*");
        if (contentSelectionIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(Intent.createChooser(contentSelectionIntent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
        } else {
            onActivityResult(FILE_CHOOSER_RESULT_CODE, Activity.RESULT_CANCELED, null);
        }
    }
}
