/*
 * Stand-in for the e-sign maker's app.sdk.common.util.Base64Utils (not served by any registry):
 * Base64 text of a byte array, on one line.
 */
package app.sdk.common.util;

import android.util.Base64;

public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
