package com.belretra.esignsdk.h5.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 带 JS 桥的 WebView：registerHandler 给页面提供原生处理器，callHandler 调用页面的处理器。
 * 页面一侧的脚本由 {@link BridgeUtil#webViewLoadLocalJs} 注入。
 */
public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addJavascriptInterface(new NativeReceiver(), BridgeUtil.NATIVE_OBJECT);
    }

    /**
     * 注册一个供页面调用的处理器
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    /**
     * 调用页面注册的处理器，页面的回复交给 responseCallback
     */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        String callbackId = null;
        if (responseCallback != null) {
            callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, responseCallback);
        }
        dispatchMessage(BridgeUtil.toMessage(handlerName, data, callbackId));
    }

    private void dispatchMessage(JSONObject message) {
        evaluateJavascript(BridgeUtil.toJsCall(message), null);
    }

    /**
     * 处理页面发来的一条消息（主线程）：对原生调用的回复，或对原生处理器的调用
     */
    private void handleMessageFromJs(String json) {
        JSONObject message = BridgeUtil.parse(json);
        if (message == null) {
            return;
        }
        String responseId = message.optString(BridgeUtil.RESPONSE_ID, null);
        if (responseId != null) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(message.optString(BridgeUtil.RESPONSE_DATA, null));
            }
            return;
        }
        BridgeHandler handler = messageHandlers.get(message.optString(BridgeUtil.HANDLER_NAME));
        if (handler == null) {
            return;
        }
        final String callbackId = message.optString(BridgeUtil.CALLBACK_ID, null);
        handler.handler(message.optString(BridgeUtil.DATA, null), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId != null) {
                    dispatchMessage(BridgeUtil.toResponse(callbackId, data));
                }
            }
        });
    }

    /**
     * 注入页面的对象：页面脚本调用 postMessage，在 JS 桥线程回调，转到主线程处理
     */
    private class NativeReceiver {
        @JavascriptInterface
        public void postMessage(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromJs(json);
                }
            });
        }
    }
}
