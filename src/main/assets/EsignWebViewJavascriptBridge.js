// 页面一侧的桥（由 BridgeUtil.webViewLoadLocalJs 注入）。
// 与 BridgeWebView 交换 JSON 消息：页面 -> 原生 走注入对象 EsignBridgeNative.postMessage，
// 原生 -> 页面 走 EsignWebViewJavascriptBridge._handleMessageFromNative。
// 调用：{handlerName, data, callbackId?}；回复：{responseId, responseData}；data 都是文本。
(function () {
    if (window.EsignWebViewJavascriptBridge) {
        return;
    }
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function toText(data) {
        return (data === undefined || data === null || typeof data === 'string') ? data : JSON.stringify(data);
    }

    function send(message) {
        window.EsignBridgeNative.postMessage(JSON.stringify(message));
    }

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        var message = {handlerName: handlerName, data: toText(data)};
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        send(message);
    }

    function _handleMessageFromNative(message) {
        if (message.responseId) {
            var callback = responseCallbacks[message.responseId];
            if (callback) {
                delete responseCallbacks[message.responseId];
                callback(message.responseData);
            }
            return;
        }
        var handler = messageHandlers[message.handlerName];
        if (!handler) {
            return;
        }
        var callbackId = message.callbackId;
        handler(message.data, function (responseData) {
            if (callbackId) {
                send({responseId: callbackId, responseData: toText(responseData)});
            }
        });
    }

    window.EsignWebViewJavascriptBridge = {
        registerHandler: registerHandler,
        callHandler: callHandler,
        _handleMessageFromNative: _handleMessageFromNative
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('EsignWebViewJavascriptBridgeReady');
    document.dispatchEvent(readyEvent);
})();
