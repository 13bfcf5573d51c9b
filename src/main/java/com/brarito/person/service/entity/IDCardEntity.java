package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * Result of reading an ID card photo: the number (id) and name from the front, the expiry date from
 * the back.
 */
public class IDCardEntity implements Serializable {

    private String id; // 身份证号
    private String name;
    /**
     * Each side fills only its own fields, so after one side is read the other side's fields stay
     * null.
     */
    private String expireDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
