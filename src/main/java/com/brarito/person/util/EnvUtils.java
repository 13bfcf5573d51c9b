/*
 * Supplies app-wide environment values: fixed integration identifiers, the app version, the
 * Android version, the device model, an installed-package check and a device id. The device id is
 * kept through LoginUserManager, which getUUID reads first and writes only when nothing is stored.
 */
package com.brarito.person.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EnvUtils {

    public static final String APP_VERSION = "3.5.0";

    public static final String ESIGN_LICENSE = "YOUR_ESIGN_LICENSE";

    public static final String ESIGN_KEY = "YOUR_ESIGN_KEY";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String ONE_KEY_LOGIN_APPID ="YOUR_ONE_KEY_LOGIN_APPID";

    // 招商独有的
    public static final String CMB_APP_ID = "YOUR_CMB_APP_ID";

    /**
     * Returns the literal "3.5.0" once the package lookup succeeds, and null if the lookup throws
     * NameNotFoundException.
     */
    public static String getAppVersion() {
        String versionName = null;
        try {
            WCApplication.getInstance().getPackageManager()
                    .getPackageInfo(WCApplication.getInstance().getPackageName(), 0);
            versionName = "3.5.0";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getSystemVersion() {
        // Gives a value such as "Android_13", built from the release string.
        String versionName = "Android_" + android.os.Build.VERSION.RELEASE;
        return versionName;
    }


    /**
     * Collects the names of the installed packages the system reports to this app and checks
     * whether packageName is among them. A null list from the manager gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }


    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }


    // 标识设备的唯一性 (设备唯一码)
    public static String getPhoneSign() {
        return getUUID();
    }

    public static String getUUID() {
        // Reuses the stored id when there is one. Otherwise a random UUID is generated and passed
        // to saveUUID so later calls can read it back, giving getPhoneSign a stable value.
        String uuid = LoginUserManager.getInstance().getUUID();
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            LoginUserManager.getInstance().saveUUID(uuid);
        }
        return uuid;
    }


    /**
     * A public mutable flag that stays false unless a caller sets it.
     */
    public static boolean isDebug = false;// 是否是调试模式

}
