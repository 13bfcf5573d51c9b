/*
 * Stand-in for the e-sign maker's app.sdk.common.util.DensityUtils (not served by any registry):
 * dp to px.
 */
package app.sdk.common.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
