package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * A reward or penalty of one calendar day; a positive type is a reward.
 */
public class CalenderRewards implements Serializable {

    /**
     * type is a string and must be parsed to a number before its sign can be tested.
     */
    private String type;
    private String typeName;
    private String amount;
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
