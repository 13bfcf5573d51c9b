package com.belretra.esignsdk.h5.jsbridge;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 桥的消息格式与页面脚本的注入。
 * <p>
 * 页面脚本（assets 里的 EsignWebViewJavascriptBridge.js）建立 window.EsignWebViewJavascriptBridge，
 * 通过注入的 Java 对象 EsignBridgeNative.postMessage(json) 把消息发给原生；
 * 原生调用 EsignWebViewJavascriptBridge._handleMessageFromNative(消息对象) 发给页面。
 * 消息：调用为 {handlerName, data, callbackId?}，回复为 {responseId, responseData}，data 都是文本。
 */
public class BridgeUtil {

    static final String NATIVE_OBJECT = "EsignBridgeNative";
    static final String JS_HANDLE_MESSAGE_FROM_NATIVE = "EsignWebViewJavascriptBridge._handleMessageFromNative(%s);";

    static final String HANDLER_NAME = "handlerName";
    static final String DATA = "data";
    static final String CALLBACK_ID = "callbackId";
    static final String RESPONSE_ID = "responseId";
    static final String RESPONSE_DATA = "responseData";

    /**
     * 把 assets 里的脚本注入到当前页面
     */
    public static void webViewLoadLocalJs(WebView view, String path) {
        String js = assetFile2Str(view.getContext(), path);
        if (js != null) {
            view.evaluateJavascript(js, null);
        }
    }

    static String assetFile2Str(Context context, String path) {
        try (InputStream in = context.getAssets().open(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 原生对页面处理器的一次调用
     */
    static JSONObject toMessage(String handlerName, String data, String callbackId) {
        JSONObject message = new JSONObject();
        try {
            message.put(HANDLER_NAME, handlerName);
            message.put(DATA, data);
            message.put(CALLBACK_ID, callbackId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 对页面一次调用的回复
     */
    static JSONObject toResponse(String responseId, String responseData) {
        JSONObject message = new JSONObject();
        try {
            message.put(RESPONSE_ID, responseId);
            message.put(RESPONSE_DATA, responseData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 页面发来的消息文本，格式不对时为 null
     */
    static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把消息交给页面脚本的 JS 语句（JSON 本身就是 JS 的对象字面量）
     */
    static String toJsCall(JSONObject message) {
        return String.format(JS_HANDLE_MESSAGE_FROM_NATIVE, message.toString());
    }
}
