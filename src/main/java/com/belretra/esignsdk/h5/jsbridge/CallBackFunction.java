package com.belretra.esignsdk.h5.jsbridge;

/**
 * 桥的一次回复
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
