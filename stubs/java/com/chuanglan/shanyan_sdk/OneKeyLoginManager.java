// Stand-in for the Shanyan one-key login SDK's OneKeyLoginManager (not served by any registry).
// There is no carrier sign-in service here: init registers the app (code 1022) and, by default,
// openLoginAuth answers as a phone without the service: the open-page listener gets code 1023 with
// a short message and the one-key listener is not called. A run can make the next openLoginAuth
// succeed with the static OneKeyLoginManager.setNextResult(int code, String result): the
// open-page listener then gets 1000 and the one-key listener gets (code, result), e.g.
// (1000, "{\"token\":\"...\"}").
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INIT_SUCCESS = 1022;
    private static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private static boolean sHasNextResult;
    private static int sNextCode;
    private static String sNextResult;

    private ShanYanUIConfig mAuthThemeConfig;
    private boolean mCheckBoxValue;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the next openLoginAuth open the page (code 1000) and then report (code, result) to its
     * one-key listener. Used once.
     */
    public static synchronized void setNextResult(int code, String result) {
        sHasNextResult = true;
        sNextCode = code;
        sNextResult = result;
    }

    /**
     * Registers the app with the sign-in service; the listener gets 1022 before this returns.
     */
    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) {
            listener.getInitStatus(CODE_INIT_SUCCESS, "init success");
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        mAuthThemeConfig = config;
    }

    /**
     * Opens the sign-in page; both listeners are called before this returns.
     *
     * @param finishAfterLogin whether the page closes after the one-key sign-in
     */
    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener,
                              OneKeyLoginListener oneKeyListener) {
        boolean hasResult;
        int code;
        String result;
        synchronized (OneKeyLoginManager.class) {
            hasResult = sHasNextResult;
            code = sNextCode;
            result = sNextResult;
            sHasNextResult = false;
            sNextResult = null;
        }
        if (!hasResult) {
            if (openListener != null) {
                openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, "one-key login is not available");
            }
            return;
        }
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "sign-in page opened");
        }
        if (oneKeyListener != null) {
            oneKeyListener.getOneKeyLoginStatus(code, result);
        }
    }

    /**
     * Closes the sign-in page; there is none here.
     */
    public void finishAuthActivity() {
    }

    /**
     * Checks or unchecks the agreement box of the sign-in page.
     */
    public void setCheckBoxValue(boolean checked) {
        // This stub only stores the value and nothing reads it, unlike the SDK, whose page box
        // follows it.
        mCheckBoxValue = checked;
    }
}
