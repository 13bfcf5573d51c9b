// Stand-in for the Alipay SDK's OpenAuthTask (not served by any registry). There is no Alipay app
// here, so by default execute() calls back 4001 ("Alipay not installed"). A run can make the next
// execute() succeed with the static OpenAuthTask.setNextAuthCode(String authCode): the callback
// then gets 9000 with a bundle holding "auth_code".
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {

    private static final int CODE_SUCCESS = 9000;
    private static final int CODE_NOT_INSTALLED = 4001;

    private static String sNextAuthCode;

    private final Activity mActivity;

    public OpenAuthTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Makes the next execute() succeed with this auth code. Used once.
     */
    public static synchronized void setNextAuthCode(String authCode) {
        sNextAuthCode = authCode;
    }

    /**
     * Asks Alipay for authorization; the callback is called before this returns.
     *
     * @param scheme        the app's URL scheme Alipay returns to
     * @param params        the request, e.g. "url" with the authorization page address
     * @param isShowLoading whether to show a loading dialog meanwhile
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback,
                        boolean isShowLoading) {
        // Unlike the Alipay SDK, which answers only after the Alipay app returns, this stub calls
        // back at once and ignores scheme, bizType, params and isShowLoading.
        String authCode;
        synchronized (OpenAuthTask.class) {
            authCode = sNextAuthCode;
            sNextAuthCode = null;
        }
        if (callback == null) {
            return;
        }
        Bundle bizContent = new Bundle();
        if (authCode == null) {
            callback.onResult(CODE_NOT_INSTALLED, "Alipay is not installed", bizContent);
            return;
        }
        bizContent.putString("auth_code", authCode);
        callback.onResult(CODE_SUCCESS, "success", bizContent);
    }

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        /**
         * @param resultCode 9000 success, 4001 Alipay not installed, 5000 too frequent
         * @param bizContent the result fields, e.g. "auth_code"
         */
        void onResult(int resultCode, String memo, Bundle bizContent);
    }
}
