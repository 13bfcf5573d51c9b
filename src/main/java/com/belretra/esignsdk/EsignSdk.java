/*
 * Holds one shared instance that stores the app credentials and UI styling options, checks a
 * license, reports the outcome to a single ResultCallback, and opens or closes an H5Activity page.
 * verify decrypts the configured credentials into LocalData and confirms they match appKey and
 * this app's package name. It then either validates a license file kept under the app's external
 * files directory or asks a server through requestCheck. init must run before verify, and
 * requestCheck relies on the localData that verify fills. Every outcome goes through notifySuccess
 * or notifyFail, which do nothing once clearCallback has cleared the callback.
 */
package com.belretra.esignsdk;

import app.config.ColorConfig;
import app.util.AesDecryptor;
import app.util.CryptoFacade;
import app.util.DeviceIdUtils;
import app.sdk.util.common.FileUtils;
import app.util.HashUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belretra.base.net.RetrofitManager;
import com.belretra.base.net.request.CheckRequest;
import com.belretra.esignsdk.data.CheckResult;
import com.belretra.esignsdk.data.CloseEvent;
import com.belretra.esignsdk.data.LocalData;
import com.belretra.esignsdk.h5.H5Activity;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class EsignSdk {

    public static EsignSdk instance = null;

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static EsignSdk getInstance() {
        if (instance == null) {
            synchronized (EsignSdk.class) {
                if (instance == null) {
                    instance = new EsignSdk();
                }
            }
        }
        return instance;
    }

    //**************sdk回调***********************//
    public ResultCallback callback = null;
    /**
     * appKey and appSecret stay null until init, and verify fails at once while either is null.
     */
    public String appKey = null;
    public String appSecret = null;
    public String realScheme = "esign://facesdk";
    public String signScheme = "esign://facesdk";
    public static String licenseFilePath = "";
    /**
     * startH5Activity passes this code to startActivityForResult, so the caller's onActivityResult
     * can tell the H5 page's result apart from others.
     */
    public static int REQUEST_CODE_H5 = 17;
    public int titleHeight = 0;
    public int closeSize = 0;
    public int titleSize = 0;
    public int backIconSize = 0;
    public int titleColor = R.color.color_fafafa;
    public int titleTextColor = 0;
    public int closeTextColor = 0;
    public int circleColor = 0;
    public int circleSize = 200;
    public int circleWidth = 8;
    public String title = "";
    public boolean showLoading = true;
    public int recordBtnBgColor = 0;
    public int recordBtnTextColor = 0;
    public int arcColor = 0;

    /**
     * Filled by verify from the decrypted credentials; requestCheck reads it and its appDate
     * without checking them, so both must be non-null before it runs.
     */
    public LocalData localData;

    public int getArcColor() {
        return arcColor;
    }

    public int getRecordBtnTextColor() {
        return recordBtnTextColor;
    }

    public int getRecordBtnBgColor() {
        return recordBtnBgColor;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public String getSignScheme() {
        return signScheme;
    }

    public String getTitle() {
        return title;
    }


    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleHeight() {
        return titleHeight;
    }

    public int getCloseSize() {
        return closeSize;

    }

    public int getBackIconSize() {
        return backIconSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getCloseTextColor() {
        return closeTextColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleSize() {
        return circleSize;
    }

    public int getCircleWidth() {
        return circleWidth;
    }

    public String getRealScheme() {
        return realScheme;
    }

    //调用初始化方法
    public void init(String key, String secret) {
        // Only stores the values; nothing is checked until verify runs.
        appKey = key;
        appSecret = secret;
    }


    //验证
    public void verify(final Context context, final ResultCallback callback) {
        // The callback lives on the shared instance, so a later verify replaces an earlier
        // caller's callback, and an asynchronous result from requestCheck goes to whichever
        // callback is stored when it arrives.
        this.callback = callback;
        if (appKey == null || appSecret == null) {
            Log.e("日志1", "appKey或appSecret为空");
            notifyFail();
            return;
        }
        //先检测文件是否存在
        //将凭证进行存放
        File dirFile = context.getExternalFilesDir(null);
        // Creates the external files directory if it is missing, so the license path built below
        // can be written to later.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        licenseFilePath = dirFile + "/pituLicense";
        File file = new File(licenseFilePath);
        //先校验全局的凭证是否ok

        String key;
        try {
            // appKey and appSecret go through AesDecryptor; any exception ends verify with one
            // notifyFail.
            key = AesDecryptor.getInstance().decrypt(appKey, appSecret);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("日志2", "解析异常");
            notifyFail();
            return;
        }
        // When decrypt returns null this block is skipped and localData keeps whatever value it
        // already had, so the branch below decides the outcome.
        if (key != null) {
            localData = new Gson().fromJson(key, LocalData.class);
            if (localData != null && localData.getAppDate() != null) {
                // Passes only when the decrypted feature equals appKey and the decrypted bundleId
                // equals this app's package name; the empty branch just continues to the license
                // step.
                if (appKey.equals(localData.getAppDate().getFeature()) && localData.getAppDate().getBundleId().equals(context.getPackageName())) {
                    //校验通过
                } else {
                    Log.e("日志4", "校验key和包名失败");
                    notifyFail();
                    return;
                }
            } else {
                Log.e("日志3", "数据转换失败");
                notifyFail();
                return;
            }
        }
        //首先  有没有本地的校验文件

        String data = null;
        // With a stored license file the server is contacted only if validateLicense decides so;
        // any exception thrown there becomes a notifyFail.
        if (file.exists()) {
            data = readFile(file.getAbsolutePath());
            try {
                //校验本地凭证
                validateLicense(context, data, false);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("日志5", "本地文件校验");
                notifyFail();
            }
        } else {
            // Without a license file, the server check is possible only when localData was parsed;
            // otherwise verify fails.
            if (localData != null) {
                requestCheck(context, true);
            } else {
                Log.e("日志5", "本地文件不存在");
                notifyFail();
            }
        }

    }

    //校验凭证
    public void validateLicense(Context context, String key2, boolean prevData) throws Exception {
        // Decrypts key2 together with appKey, parses it as a CheckResult and decides by status and
        // expiry. Status 1 before expiredTime succeeds; any other status before expiredTime
        // triggers requestCheck; at or after expiredTime it fails. Example: with expiredTime 2000
        // and now 1500, status 0 leads to a network check; at now 2500 it fails whatever the
        // status. Decryption or parse exceptions propagate to the caller.
        String value = AesDecryptor.getInstance().decrypt(appKey, key2);
        CheckResult checkResult = new Gson().fromJson(value, CheckResult.class);
        if (checkResult != null) {
            long time = System.currentTimeMillis();
            if (checkResult.getStatus() == 1 && time < checkResult.getExpiredTime()) {
                //有效期内成功
                notifySuccess();
                return;
            } else {
                if (time < checkResult.getExpiredTime()) {
                    //发起一次网络请求
                    requestCheck(context, true);
                    return;
                } else {
                    //数据过期
                    Log.e("日志8", "数据过期");
                    notifyFail();
                }
            }
        } else {
            Log.e("日志8", "校验数据为空");
            notifyFail();
        }

    }


    //请求网络接口
    public final void requestCheck(final Context context, final boolean taskId) {
        // These reads assume localData and its appDate are set, which holds after verify's
        // credential check passes.
        String pituLicense = localData.getPituLicense();
        String bundleId = localData.getAppDate().getBundleId();
        String platform = localData.getAppDate().getPlatform();
        String deviceId = DeviceIdUtils.getDeviceId2(context);

        // Appending an empty string turns a null device id into the text "null", so the string
        // built below never holds a null reference.
        deviceId = deviceId + "";
        Log.e("test", "deviceId:" + deviceId);
        long time = System.currentTimeMillis();
        // Builds the request signature: license, bundle id, platform, millisecond time and device
        // id are joined in that order, passed through CryptoFacade.decrypt, then MD5-hashed. The
        // same time value is sent as a request field, so the signature and the fields agree.
        String sfgw = HashUtils.md5(CryptoFacade.decrypt((pituLicense + bundleId + platform + time + deviceId).getBytes()));
        CheckRequest checkRequest = new CheckRequest(pituLicense, bundleId, platform, time + "", deviceId, sfgw);
        String url1 = localData.getAppDate().getUrl();
        // A missing URL fails before any network setup.
        if (url1 == null) {
            Log.e("日志5", "url为空");
            notifyFail();
            return;
        }
        URL url = null;
        try {
            // A malformed URL is only printed here; the null check below turns it into notifyFail.
            url = new URL(url1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            Log.e("日志6", "url为空");
            notifyFail();
            return;
        }
        String host = url.getHost();
        String protocol = url.getProtocol();
        // Only the scheme and host form the Retrofit base URL, so any port or path is dropped from
        // it; the full URL is still passed to checkLicense below.
        String baseUrl = protocol + "://" + host;

        RetrofitManager.INSTANCE.init(context, baseUrl);
        // The request runs on an IO thread and both consumers run on the main thread, so the
        // callback is always invoked there.
        RetrofitManager.INSTANCE.getService().checkLicense(localData.getAppDate().getUrl(), checkRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String responseBody) throws Exception {
                // The response is decrypted together with appKey. A null parse or any status other
                // than 1 fails. In RxJava 2 an exception thrown in this consumer is routed to the
                // error consumer below, which also ends in notifyFail.
                String key2 = AesDecryptor.getInstance().decrypt(appKey, responseBody);
                CheckResult checkResult = new Gson().fromJson(key2, CheckResult.class);
                if (checkResult == null) {
                    Log.e("日志6", "服务器返回结果为空");
                    notifyFail();
                } else if (checkResult.getStatus() == 1) {
                    // The raw response text, still encrypted, is what gets written to disk.
                    FileUtils.writeFile(licenseFilePath + appKey, responseBody.toString());
                    notifySuccess();
                } else {
                    Log.e("日志6", "服务器其他情况");
                    notifyFail();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Log.e("日志6", "调用服务器接口异常");
                notifyFail();
            }
        });

    }

    //校验结果回调
    public interface ResultCallback {
        void onSuccess();

        void onFail();
    }


    /**
     * Does nothing when no callback is set, so results arriving after clearCallback are dropped.
     */
    public void notifyFail() {
        if (callback != null) {
            callback.onFail();
        }
    }

    public void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 清空callback
     */
    public void clearCallback() {
        // After this, a result still in flight from requestCheck reports to nobody unless a new
        // verify sets a callback first.
        this.callback = null;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setSignScheme(String signScheme) {
        this.signScheme = signScheme;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setBackIconSize(int backIconSize) {
        this.backIconSize = backIconSize;
    }


    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        // Besides storing the field, this pushes the color into the shared ColorConfig instance.
        ColorConfig.getInstance().setColor(titleColor);
    }

    public void setCloseTextColor(int closeTextColor) {
        this.closeTextColor = closeTextColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setCloseSize(int closeSize) {
        this.closeSize = closeSize;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setRealScheme(String realScheme) {
        this.realScheme = realScheme;
    }

    public void setCircleSize(int circleSize) {
        this.circleSize = circleSize;
    }

    public void setCircleWidth(int circleWidth) {
        this.circleWidth = circleWidth;
    }

    public void setRecordBtnBgColor(int recordBtnBgColor) {
        this.recordBtnBgColor = recordBtnBgColor;
    }

    public void setRecordBtnTextColor(int recordBtnTextColor) {
        this.recordBtnTextColor = recordBtnTextColor;
    }

    public void setArcColor(int arcColor) {
        this.arcColor = arcColor;
    }

    /**
     * 以字符串流方式读取文件
     */
    public String readFile(String filePath) {
        File file = new File(filePath);
        // Returns "" for a directory or when reading fails before any line is read. Each line read
        // gets a trailing newline, so a file holding "a\nb" with no final newline comes back as
        // "a\nb\n". If reading fails partway, the lines read so far are returned.
        String ret = "";
        if (!file.isDirectory()) {
            try {
                InputStream inputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    ret += line + "\n";
                }
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 调用web方法
     */
    public void startH5Activity(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setClass(activity, H5Activity.class);
        intent.putExtra("url", url);
        // The result returns to the given activity's onActivityResult under REQUEST_CODE_H5.
        activity.startActivityForResult(intent, REQUEST_CODE_H5);
    }

    /**
     * 关闭页面，利用event bus 来关闭web的页面
     */
    public void finishH5Activity() {
        // Posts a CloseEvent on the default EventBus; it only takes effect in subscribers
        // registered for that event at the time of posting.
        EventBus.getDefault().post(new CloseEvent());
    }


}
