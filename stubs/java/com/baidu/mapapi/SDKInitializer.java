// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry): the stand-in map
// needs no set-up, so the call is accepted and does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
