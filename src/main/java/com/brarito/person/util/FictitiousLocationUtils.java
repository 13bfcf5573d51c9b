/*
 * Checks whether the app runs inside a cloned or virtual app environment by examining its private
 * files path. It returns a warning text for check-in when one is found, or null otherwise.
 */
package com.brarito.person.util;

import android.content.Context;

public class FictitiousLocationUtils {
    /**
     * 检测是否运行在多开/分身应用中
     *
     * @param context
     * @return
     */
    public static String haveFictitiousLocationApp(Context context) {
        String privateStorage = context.getFilesDir().getPath();
        // 根据获取到的私有存储目录中有virtual字段或存在多个data/user/字段,则使用多开应用
        if (privateStorage != null &&
                (privateStorage.contains("virtual")
                        || privateStorage.split("data/user").length > 2)) {
            return "检测到你正在使用分身应用，请回到主应用进行签到";

        }
        return null;
    }
}
