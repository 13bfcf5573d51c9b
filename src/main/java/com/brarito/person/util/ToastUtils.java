/*
 * Shows short toasts through one shared Toast, using the application instance as context so no
 * Activity is needed.
 */
package com.brarito.person.util;

import android.widget.Toast;

import com.brarito.person.WCApplication;

public class ToastUtils {

    /**
     * Holds the last toast shown, so the next call can cancel it before showing another.
     */
    private static Toast toast;

    public static void show(String text) {
        if(toast != null) {
            // Cancelling first makes the new text replace the old toast at once instead of queuing
            // behind it.
            toast.cancel();
            toast = Toast.makeText(WCApplication.getInstance(), text, Toast.LENGTH_SHORT);
        }else {
            toast = Toast.makeText(WCApplication.getInstance(), text, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void show(int text) {
        if(toast != null) {
            toast.cancel();
            // Adding "" makes the int display as a number, e.g. 42 shows "42", rather than being
            // read as a string resource id.
            toast = Toast.makeText(WCApplication.getInstance(), text+"", Toast.LENGTH_SHORT);
        }else {
            toast = Toast.makeText(WCApplication.getInstance(), text+"", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

}
