/*
 * A read-only record with getters only. Every field, including amount and both dates, is kept as
 * the text the response carries, so callers format or parse them themselves.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * A reward or penalty record with the scheduling it belongs to.
 */
public class RewardsPunishments implements Serializable {

    private String typeName;
    /**
     * amount is text, so any sign or decimal format is whatever the response contains, and summing
     * it needs parsing first.
     */
    private String amount;
    private String createdAt;
    private String schedulingName;
    private String schedulingDate;
    private String industryName;
    private String commitUserName;
    private String note;

    public String getTypeName() {
        return typeName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getCommitUserName() {
        return commitUserName;
    }

    public String getNote() {
        return note;
    }
}
