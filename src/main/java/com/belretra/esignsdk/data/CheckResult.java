package com.belretra.esignsdk.data;

/**
 * 凭证校验结果（解密后的 JSON）：status 为 1 表示有效，expiredTime 为过期时间（毫秒）
 */
public class CheckResult {

    private int status;
    private long expiredTime;

    public int getStatus() {
        return status;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
