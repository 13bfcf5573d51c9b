package com.belretra.esignsdk.h5.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

/**
 * H5 刷脸：5.0 以下的 WebView 走 openFileChooser，页面要求录像时由这里打开相机录像
 */
public class WBH5FaceVerifySDK {

    private static final int VIDEO_REQUEST = 0x11;

    private static WBH5FaceVerifySDK instance;

    /**
     * 等待录像结果的页面回调，由 receiveVideoResult 回复
     */
    private ValueCallback<Uri> mUploadMessage;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 页面要求的是视频（acceptType 为 video/...）时打开相机录像并返回 true；
     * 其他情况返回 false，交给通用的文件选择
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        if (acceptType == null || !acceptType.startsWith("video")) {
            return false;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        mUploadMessage = uploadMsg;
        activity.startActivityForResult(intent, VIDEO_REQUEST);
        return true;
    }

    /**
     * 把 VIDEO_REQUEST 的结果（录好的视频，取消时为 null）交给等待的页面
     * @return 结果是否属于这里
     */
    public boolean receiveVideoResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            mUploadMessage = null;
        }
        return true;
    }
}
