package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * A talent (worker) record: identity, the face image kept for comparison and account flags.
 */
public class TalentW implements Serializable {

    /**
     * No serialVersionUID is declared, so changing the fields changes the default one and copies
     * serialized earlier fail to load.
     */
    private String realName;
    private String idCard;
    private String sex; // 0 男 1 女
    private String isValidInfo; // 0 身份信息待完善
    private String bestFrame; // 实名认证时留存的人脸图片
    private String signUrl; // 手写签名图片
    private String isAutoAgreeScheduling; // 1 自动同意排班

    public String getRealName() {
        return realName;
    }

    /**
     * sex and the flag fields are string codes, compared as text.
     */
    public String getIdCard() {
        return idCard;
    }

    public String getSex() {
        return sex;
    }

    public String getIsValidInfo() {
        return isValidInfo;
    }

    public String getBestFrame() {
        return bestFrame;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public String getIsAutoAgreeScheduling() {
        return isAutoAgreeScheduling;
    }
}
