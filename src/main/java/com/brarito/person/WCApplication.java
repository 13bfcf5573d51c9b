package com.brarito.person;

import android.app.Application;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.brarito.person.dragger.component.AppComponent;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.util.EnvUtils;
import com.brarito.person.util.LogUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

/**
 * The application. It keeps the static instance that utilities and managers read their Context
 * from, and serves as the AppComponent that the Dagger components require.
 *
 * The third-party SDKs are started by init(), and only once the user has accepted the privacy
 * agreement: from the welcome screen when it is accepted, or here at start-up when it was accepted
 * on an earlier launch.
 */
public class WCApplication extends Application implements AppComponent {

    /**
     * Null until onCreate runs, so getInstance and getAppComponent return null if called earlier.
     */
    private static WCApplication instance;

    public static WCApplication getInstance() {
        return instance;
    }

    /**
     * The application itself; it carries no bindings (see AppComponent).
     */
    public static AppComponent getAppComponent() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the agreement check, because LoginUserManager and the other managers
        // take their Context from this instance.
        instance = this;
        // WelcomeFragment stores "1" when the agreement is accepted and calls init() itself at
        // that moment, so init() runs here only on later launches.
        if (!TextUtils.isEmpty(LoginUserManager.getInstance().getAgament())) {
            init();
        }
    }

    /**
     * Starts the SDKs that need the user's consent: push (the login sets the alias on it), the
     * one-key login and the map. The HTTP layer,
     * the Baidu location client and the Qiniu uploader set themselves up lazily on first use.
     */
    public void init() {
        // Reached once per process: onCreate calls it only when consent was stored earlier, and
        // the welcome screen calls it only when consent is given.
        JPushInterface.init(this);
        OneKeyLoginManager.getInstance().init(this, EnvUtils.ONE_KEY_LOGIN_APPID,
                (code, result) -> {
                    LogUtils.d("OneKeyLogin", "init " + code + " " + result);
                    // the login screens show the one-key button once the SDK is registered (1022)
                    LoginUserManager.getInstance().saveOneKeyState(code == 1022);
                });
        SDKInitializer.initialize(this);
    }

    /**
     * Reads a colour resource of the app.
     */
    public int getWColor(int colorRes) {
        // Resolved through ContextCompat on every API level; an unknown id throws
        // Resources.NotFoundException.
        return ContextCompat.getColor(this, colorRes);
    }
}
