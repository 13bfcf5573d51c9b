/*
 * Applies a transparent status bar with dark icons to an Activity and leaves the navigation bar
 * unstyled.
 */
package com.brarito.person.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.brarito.person.R;

public class StatusBarUtils {

    public static void transparent(Activity activity) {

        // The transparent colour resource is the status bar drawable, and immersionBar() applies
        // the built configuration to the Activity.
        UltimateBar.Companion.with(activity)
                .statusDark(true)
                .statusDrawable2(new ColorDrawable(activity.getResources().getColor(R.color.transparent)))
                .applyNavigation(false)
                .navigationDark(false)
                .create()
                .immersionBar();
    }

}
