/*
 * Hides or toggles the on-screen keyboard for an Activity through the system InputMethodManager.
 */
package com.brarito.person.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {

    /**
     * 隐藏软键盘
     * @param mContext
     */
    public static void hide(Activity mContext){
        // Hiding uses the decor view's window token, so the Activity's window must be attached; if
        // the service is missing, nothing happens.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
    }
    /**
     * 打开软键盘
     * @param mContext
     */
    public static void showSoftInput(Activity mContext){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles: if the keyboard is already showing, the call hides it instead of showing
        // it.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
