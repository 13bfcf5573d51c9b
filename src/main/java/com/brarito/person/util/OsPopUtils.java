package com.brarito.person.util;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Helpers for placing popup windows.
 */
public class OsPopUtils {

    /**
     * Bottom of the activity's visible window area in screen coordinates (above the navigation bar
     * and the keyboard), so "content height - anchor bottom on screen" is the room left below the
     * anchor.
     */
    public static int getContentHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The frame shrinks while the soft keyboard is shown, so read it when the popup opens.
        return rect.bottom;
    }
}
