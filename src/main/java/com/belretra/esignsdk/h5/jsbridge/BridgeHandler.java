package com.belretra.esignsdk.h5.jsbridge;

/**
 * 处理页面通过桥发来的调用
 */
public interface BridgeHandler {

    /**
     * @param data     页面传来的数据（文本）
     * @param function 回复页面；页面没有要回复时调用也无影响
     */
    void handler(String data, CallBackFunction function);
}
