package com.belretra.base.net.request;

/**
 * 在线校验凭证的请求体，字段名与 EsignSdk.requestCheck 中的取值一一对应
 */
public class CheckRequest {

    private String pituLicense;
    private String bundleId;
    private String platform;
    private String time;
    private String deviceId;
    private String sfgw;

    public CheckRequest(String pituLicense, String bundleId, String platform, String time, String deviceId, String sfgw) {
        this.pituLicense = pituLicense;
        this.bundleId = bundleId;
        this.platform = platform;
        this.time = time;
        this.deviceId = deviceId;
        this.sfgw = sfgw;
    }
}
