/*
 * Stand-in for the e-sign maker's app.util.DeviceIdUtils (not served by any registry): a device
 * id, here the system's ANDROID_ID.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {

    public static String getDeviceId2(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
