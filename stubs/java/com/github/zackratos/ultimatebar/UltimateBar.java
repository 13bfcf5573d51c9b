/*
 * Stand-in for UltimateBar (not served by any registry; a Kotlin library, so Java reaches its
 * builder through the static Companion field): lets the activity's content draw under the status
 * bar, paints the status bar with the given drawable's colour, and picks dark or light status
 * icons. The navigation bar is changed only when applyNavigation(true) was asked for.
 */
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UltimateBar {

    public static final Companion Companion = new Companion();

    private final Activity activity;
    private final boolean statusDark;
    private final Drawable statusDrawable;
    private final boolean applyNavigation;
    private final boolean navigationDark;

    private UltimateBar(Builder builder) {
        activity = builder.activity;
        statusDark = builder.statusDark;
        statusDrawable = builder.statusDrawable;
        applyNavigation = builder.applyNavigation;
        navigationDark = builder.navigationDark;
    }

    /** Content goes under the status bar, which takes the drawable's colour. */
    public void immersionBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = statusDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (applyNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = navigationDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusDrawable instanceof ColorDrawable
                ? ((ColorDrawable) statusDrawable).getColor() : Color.TRANSPARENT);
    }

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {

        private final Activity activity;
        private boolean statusDark;
        private Drawable statusDrawable;
        private boolean applyNavigation;
        private boolean navigationDark;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** true asks for dark status bar icons (for a light background). */
        public Builder statusDark(boolean statusDark) {
            this.statusDark = statusDark;
            return this;
        }

        public Builder statusDrawable2(Drawable drawable) {
            this.statusDrawable = drawable;
            return this;
        }

        public Builder applyNavigation(boolean applyNavigation) {
            this.applyNavigation = applyNavigation;
            return this;
        }

        public Builder navigationDark(boolean navigationDark) {
            this.navigationDark = navigationDark;
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }
}
