// Stand-in for the JPush push SDK's JPushInterface (not served by any registry): there is no push
// service here, so the calls are accepted and do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    /**
     * Would start the push service.
     */
    public static void init(Context context) {
    }

    /**
     * Would tie this device to an alias (null clears it) on the push server.
     *
     * @param sequence caller's number for matching the answer
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
