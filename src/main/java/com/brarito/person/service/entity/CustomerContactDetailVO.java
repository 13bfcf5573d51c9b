package com.brarito.person.service.entity;

/**
 * The contact person of a customer, as shown in the call dialog.
 */
public class CustomerContactDetailVO {

    private String realName;
    /**
     * sex is a raw string code; nothing here maps it to a label.
     */
    private String sex;
    private String mobile;

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }
}
