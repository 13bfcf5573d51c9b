package com.brarito.person.http;

import java.io.Serializable;

/**
 * Real-name certification request. It is built on the ID step (name, number, both ID photos),
 * passed to the face step as a Serializable, completed there with the best face frame, the mobile
 * and the stored location, and then posted.
 */
public class TalentVerified implements Serializable {
    /**
     * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
     * A copy serialized before a field change cannot be read after it.
     */
    private String idCard;
    private String realName;
    private String idCardPositive;
    private String idCardNegative;
    /**
     * Null while the object travels from the ID step. The face step sets it, together with mobile
     * and the location, before posting.
     */
    private String bestFrame;
    private String mobile;
    /**
     * Latitude and longitude are strings copied from the stored location, not numbers.
     */
    private String latitude;
    private String longitude;
    private String registAddress;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardPositive() {
        return idCardPositive;
    }

    public void setIdCardPositive(String idCardPositive) {
        this.idCardPositive = idCardPositive;
    }

    public String getIdCardNegative() {
        return idCardNegative;
    }

    public void setIdCardNegative(String idCardNegative) {
        this.idCardNegative = idCardNegative;
    }

    public String getBestFrame() {
        return bestFrame;
    }

    public void setBestFrame(String bestFrame) {
        this.bestFrame = bestFrame;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }
}
