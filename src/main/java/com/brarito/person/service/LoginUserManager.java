/*
 * Keeps login state and per-user settings in the app's default SharedPreferences, reached through
 * a lazily created singleton. Most methods read or write a single preference key, with
 * WCApplication.getInstance() as the Context. The token field is the one cached preference value.
 * The user and customer records are stored as Gson JSON strings, and the last password only as a
 * salted PBKDF2 hash. clean is the logout step, and reLogin wraps it with an event post and a
 * switch to the code-login screen.
 */
package com.brarito.person.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.CustomerInfoW;
import com.brarito.person.service.entity.User;
import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.EnvUtils;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LoginUserManager {
    /* 字段定义 */
    private static LoginUserManager instance;
    /**
     * Raw token without the "Bearer " prefix. getToken and saveToken fill it, and clean sets it to
     * null, which getToken treats as empty and reloads.
     */
    private String token = "";
    private String[] superAccounts = new String[]{};
    //是否筛选过可预约排班弹窗
    private static final String CHECK_INFO_DIALOG_FLAG = "check_info_dialog_flag";
    //是否已经设置过银行卡信息
    private static final String CHECK_BIND_CARD_FLAG = "check_bind_card_flag";
    //是否完善过个人信息
    private static final String CHECK_PERFECT_USER_FLAG = "check_perfect_user_flag";
    /**
     * Like the other three check flags, this reads false until it is set, and clean sets it to
     * true.
     */
    private static final String CHECK_BIND_CUSTOMER_FLAG = "check_bind_customer_flag";
    private static final String TIP_DATE = "tip_date";
    /**
     * The bind-card and user-info tip dates are longs that read back as 0 until first saved.
     */
    private static final String BIND_CARD_TIP_DATE = "bind_card_tip_date";
    private static final String USER_INFO_TIP_DATE = "user_info_tip_date";
    private static final String IS_FIRST_CHECK_AUDITING_STATUS = "is_first_check_auditing_status";
    private static final String LOCATION = "location";

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static LoginUserManager getInstance() {
        if (instance == null) {
            instance = new LoginUserManager();
        }
        return instance;
    }

    public void saveLocation(String info) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString(LOCATION, info).apply();
    }

    public String getLocation() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString(LOCATION, "");
    }

    public void saveMainDateTip(String dateTip) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString(TIP_DATE, dateTip).apply();
    }

    public void saveBindCardTipDate(long date) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putLong(BIND_CARD_TIP_DATE, date).apply();
    }

    public long getBindCardTipDate() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getLong(BIND_CARD_TIP_DATE, 0);
    }

    public void saveUserInfoTipDate(long date) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putLong(USER_INFO_TIP_DATE, date).apply();
    }

    public long getUserInfoTipDate() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getLong(USER_INFO_TIP_DATE, 0);
    }

    /**
     * The uuid entry, like url, location and agament, is not removed by clean, so it survives
     * logout.
     */
    public String getUUID() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString("uuid", "");
    }

    public void saveUUID(String uuid) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString("uuid", uuid).apply();
    }

    public boolean isTestMode() {
        return EnvUtils.isDebug;
    }

    public String getUrl() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString("url", "");
    }

    public void saveUrl(String url) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString("url", url).apply();
    }

    /**
     * Reads the stored token, not the cached field; any non-empty value counts as logged in.
     */
    public boolean isLogin() {
        String token = PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString("token", "");
        return !TextUtils.equals(token, "");
    }

    public void saveOneKeyState(boolean is) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putBoolean("one_key_status", is).apply();
    }

    public boolean getOneKeyState() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getBoolean("one_key_status", false);
    }

    /**
     * Tries the cached field first and otherwise loads it from preferences and keeps it. Returns
     * "" when neither holds a token. Example: a stored "abc" gives "Bearer abc", and later calls
     * skip the preference read.
     */
    public String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return "Bearer " + token;
        }
        token = PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString("token", "");
        if (TextUtils.isEmpty(token))
            return "";
        else {
            return "Bearer " + token;
        }
    }

    /**
     * getLoginUser never returns null, and TextUtils.isEmpty also treats a null talent id as
     * empty, so no null check is needed here.
     */
    public boolean isCertification() {
        return !TextUtils.isEmpty(getInstance().getLoginUser().getTalentId());
    }

    /**
     * Updates preferences and the cached field together so that getToken and isLogin agree
     * straight away.
     */
    public void saveToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString("token", token).apply();
        this.token = token;
    }

    /**
     * Removes only the token, LOGINUSER and CUSTOMER entries. The uuid, url, lastPwd, error
     * counter and tip dates remain.
     */
    public void clean() {
        token = null;
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().remove("token").remove("LOGINUSER").remove("CUSTOMER").apply();
        // The flags are set to true rather than removed, because a removed flag would read back as
        // false.
        setCheckInfoDialogFlag(true);
        setCheckCustomerBindFlag(true);
        setCheckPerfectUserFlag(true);
        setCheckBindCardFlag(true);
        //清空设备ID
        JPushInterface.setAlias(WCApplication.getInstance(), 0, null);
    }


    /**
     * The "exit_login_success" event is posted while the user data is still stored. clean then
     * wipes it, all activities are finished, and the code-login screen opens with the given
     * activity as Context.
     */
    public void reLogin(Activity activity) {
        RxBus.get().post("exit_login_success", "");
        getInstance().clean();
        AppManager.getAppManager().finishAllActivity();
        ActivityUtils.switchTo((Context) activity, LoginForCodeActivity.class);
    }

    /**
     * Parses the JSON again on each call, so every call returns a new object and edits persist
     * only through saveLoginUserInfo. When nothing is stored, Gson yields null and an empty User
     * is returned.
     */
    public User getLoginUser() {
        String userStr = PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString("LOGINUSER", "");
        Gson gson = new Gson();
        User loginUser = gson.fromJson(userStr, User.class);
        return loginUser == null ? new User() : loginUser;
    }

    /**
     * Unlike getLoginUser, this returns null when no CUSTOMER entry exists, so callers must check.
     */
    public CustomerInfoW getCustomer() {
        String userStr = PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString("CUSTOMER", "");
        Gson gson = new Gson();
        CustomerInfoW customerInfoW = gson.fromJson(userStr, CustomerInfoW.class);
        return customerInfoW;
    }

    public void saveCustomer(CustomerInfoW customerInfoW) {
        Gson gson = new Gson();
        String userStr = gson.toJson(customerInfoW);
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString("CUSTOMER", userStr).apply();
    }

    public void cleanCustomer() {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().remove("CUSTOMER").apply();
    }

    /**
     * Replaces the whole LOGINUSER entry with no field merge; to keep other fields, edit an object
     * read from getLoginUser.
     */
    public void saveLoginUserInfo(User user) {
        Gson gson = new Gson();
        String userStr = gson.toJson(user);
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString("LOGINUSER", userStr).apply();
    }

    /**
     * All four check-flag getters default to false when the key is absent.
     */
    public void setCheckInfoDialogFlag(boolean flag) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putBoolean(CHECK_INFO_DIALOG_FLAG, flag).apply();
    }

    public boolean getCheckInfoDialogFlag() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getBoolean(CHECK_INFO_DIALOG_FLAG, false);
    }

    public boolean getCheckCustomerBindFlag() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getBoolean(CHECK_BIND_CUSTOMER_FLAG, false);
    }

    public void setCheckCustomerBindFlag(boolean flag) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putBoolean(CHECK_BIND_CUSTOMER_FLAG, flag).apply();
    }

    public boolean getCheckBindCardFlag() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getBoolean(CHECK_BIND_CARD_FLAG, false);
    }

    public void setCheckBindCardFlag(boolean flag) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putBoolean(CHECK_BIND_CARD_FLAG, flag).apply();
    }

    public boolean getCheckPerfectUserFlag() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getBoolean(CHECK_PERFECT_USER_FLAG, false);
    }

    public void setCheckPerfectUserFlag(boolean flag) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putBoolean(CHECK_PERFECT_USER_FLAG, flag).apply();
    }

    /**
     * Increments the counter (2 becomes 3) and stamps pwdLoginErrTime with the current epoch
     * milliseconds, using two separate apply calls.
     */
    public void addPwdLoginErrCount() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance());
        int count = preferences.getInt("pwdLoginErrCount", 0);
        count++;
        preferences.edit().putInt("pwdLoginErrCount", count).apply();
        preferences.edit().putLong("pwdLoginErrTime", System.currentTimeMillis()).apply();
    }

    public int getPwdLoginErrCount() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getInt("pwdLoginErrCount", 0);
    }

    /**
     * Zeroes the counter but leaves pwdLoginErrTime untouched.
     */
    public void resetPwdLoginErrCount() {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putInt("pwdLoginErrCount", 0).apply();
    }

    public long getPwdLoginErrTime() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getLong("pwdLoginErrTime", 0);
    }

    /**
     * Keeps a salted PBKDF2 hash of the password ("salt:hash", both Base64), never the password
     * itself; getLastPwd returns that.
     */
    public void saveLastPwd(String pwd) {
        // pwd must be non-null. A fresh 16-byte salt means the same password is stored differently
        // on each save. 10000 iterations with a 256-bit key give 32 bytes, so the value is 24
        // Base64 chars, a colon and 44 chars, 69 in all. To verify a password, split at the colon,
        // decode the salt and rerun with the same parameters.
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
            PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString("lastPwd",
                    Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            // On failure nothing is written, so any earlier lastPwd value stays.
            e.printStackTrace();
        }
    }

    public String getLastPwd() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString("lastPwd", "");
    }

    public String getAgament() {
        return PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).getString("agament", "");
    }

    public void saveAgament(String agament) {
        PreferenceManager.getDefaultSharedPreferences(WCApplication.getInstance()).edit().putString("agament", agament).apply();
    }

}
