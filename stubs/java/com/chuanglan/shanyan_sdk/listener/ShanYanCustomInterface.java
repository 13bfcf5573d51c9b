// Stand-in for the Shanyan one-key login SDK's ShanYanCustomInterface (not served by any
// registry): told about clicks on a custom view laid over the sign-in page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
