package com.brarito.person.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and unit conversion, all in pixels.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.625 gives 26.25 + 0.5
        // = 26.75, which becomes 26.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the system status bar, or 0 when the system does not declare one.
     */
    public static int statusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Looked up by name among the platform's own resources. An id of 0 means it was not found.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
