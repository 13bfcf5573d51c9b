package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * A payout account of the user: a bank card (type "1") or an Alipay account. The same object is
 * sent to bind or rebind (with the id of the account it replaces) and comes back in the lists.
 */
public class AccountBank implements Serializable {

    /**
     * On a rebind this holds the id of the account being replaced, not a new one.
     */
    private String id;
    private String userId;
    /**
     * "1" marks a bank card; verifyId, code and alipayEncyAccount belong only to the Alipay type.
     */
    private String type;
    private String cardNumber; // 卡号 / 支付宝账号
    private String bankName;
    private String bankCode;
    /**
     * idCard, realName, verifyId and code have setters only: they go out with a bind request and
     * are never read back here.
     */
    private String idCard;
    private String realName;
    private String verifyId; // 支付宝身份核验 id
    private String code; // 支付宝授权码
    private String alipayEncyAccount; // 脱敏的支付宝账号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAlipayEncyAccount() {
        return alipayEncyAccount;
    }
}
