/*
 * Bundles a customer id, an SMS code and a sign URL, all set through the constructor. Getters turn
 * null into "", so a request built with null arguments still yields empty strings rather than
 * null. The setters can change any value after construction.
 */
package com.brarito.person.service.entity;

public class SignContractRequest {
    private String customerId;
    private String smsCode;
    private String signUrl;

    public SignContractRequest(String customerId, String smsCode, String signUrl) {
        this.customerId = customerId;
        this.smsCode = smsCode;
        this.signUrl = signUrl;
    }

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSmsCode() {
        return smsCode == null ? "" : smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSignUrl() {
        return signUrl == null ? "" : signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
