package com.brarito.person.service.entity;

import java.util.List;

/**
 * The prices of a task for one settlement type, one entry per sex.
 */
public class LocalTaskPriceResult {

    /**
     * Boxed Integer, so it is null when absent, and unboxing it without a check throws.
     */
    private Integer settlementType;
    private List<LocalTaskPrice> price;

    public Integer getSettlementType() {
        return settlementType;
    }

    public List<LocalTaskPrice> getPrice() {
        return price;
    }
}
