package com.belretra.esignsdk.h5.handle

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.belretra.esignsdk.h5.jsbridge.BridgeHandler
import com.belretra.esignsdk.h5.jsbridge.CallBackFunction

import org.json.JSONException
import org.json.JSONObject

/**
 * router：页面要求跳转到外部（如其他 App 的 scheme），data 为 {"url":"..."}。
 * 用 Kotlin 写：H5Activity 以命名参数 RouterBridgeHandler(activity = this) 创建它。
 */
class RouterBridgeHandler(private val activity: Activity) : BridgeHandler {

    override fun handler(data: String?, function: CallBackFunction?) {
        if (data == null) {
            return
        }
        val url = try {
            JSONObject(data).optString("url")
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        if (url.isEmpty()) {
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
