/*
 * Stand-in for the e-sign maker's app.sdk.common.util.WebViewHelper (not served by any registry):
 * file upload for the signing page's WebView. A file input opens the system chooser; the chosen
 * file(s) go back to the page through handleActivityResult. It asks for no permissions, so
 * handlePermissionsResult has nothing pending.
 */
package app.sdk.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHelper {

    private static final int REQUEST_FILE_CHOOSER = 0x1F01;

    private static WebViewHelper instance;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    public static synchronized WebViewHelper getInstance() {
        if (instance == null) {
            instance = new WebViewHelper();
        }
        return instance;
    }

    /**
     * Lets the page read the files it is given.
     */
    public void attach(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
    }

    /**
     * Old WebView file input (one file).
     */
    public boolean handleOpenFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        cancelPending();
        uploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        return start(activity, intent);
    }

    /**
     * File input on Android 5.0 and later.
     */
    public boolean handleShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
        cancelPending();
        filePathCallback = callback;
        return start(activity, fileChooserParams.createIntent());
    }

    /**
     * @return true when the result was the chooser's (and has gone back to the page)
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER) {
            return false;
        }
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = clipData.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                uris = new Uri[]{data.getData()};
            }
        }
        deliver(uris);
        return true;
    }

    public void handlePermissionsResult(Activity activity) {
    }

    private boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivityForResult(intent, REQUEST_FILE_CHOOSER);
            return true;
        } catch (ActivityNotFoundException e) {
            deliver(null);
            return false;
        }
    }

    /**
     * The WebView waits for exactly one answer per file input.
     */
    private void deliver(Uri[] uris) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uris == null || uris.length == 0 ? null : uris[0]);
            uploadMessage = null;
        }
    }

    private void cancelPending() {
        deliver(null);
    }
}
