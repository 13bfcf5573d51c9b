package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * One tier of a ladder (piece-count) price: up to count pieces unit yuan each; overUnit is the price
 * above the last tier.
 */
public class LadderObj implements Serializable {

    /**
     * All three values are strings and must be parsed before any price arithmetic.
     */
    private String count;
    private String unit;
    private String overUnit;

    public String getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }

    public String getOverUnit() {
        return overUnit;
    }
}
