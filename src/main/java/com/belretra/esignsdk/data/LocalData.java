package com.belretra.esignsdk.data;

/**
 * 由 appKey/appSecret 解密得到的本地数据
 */
public class LocalData {

    private AppDate appDate;
    private String pituLicense;

    public AppDate getAppDate() {
        return appDate;
    }

    public String getPituLicense() {
        return pituLicense;
    }

    /**
     * 应用信息：feature 须等于 appKey，bundleId 须等于包名，url 为在线校验地址
     */
    public static class AppDate {

        private String feature;
        private String bundleId;
        private String platform;
        private String url;

        public String getFeature() {
            return feature;
        }

        public String getBundleId() {
            return bundleId;
        }

        public String getPlatform() {
            return platform;
        }

        public String getUrl() {
            return url;
        }
    }
}
