package com.belretra.esignsdk.data;

/**
 * 页面通过 notification 桥报告的业务结果，由 H5Activity 发到 EventBus
 */
public class AuthEvent {
    public String result;
}
