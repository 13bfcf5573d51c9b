package com.brarito.person.service.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * A price unit with a count: the piece count entered for the unit, or the unit price in a task's
 * price settings.
 */
public class LocalPriceUnitObj implements Serializable {

    private String count;
    /**
     * equals and hashCode depend on LocalPriceUnit's own equals; without an override there, only
     * the same unit instance matches.
     */
    private LocalPriceUnit unit;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public LocalPriceUnit getUnit() {
        return unit;
    }

    public void setUnit(LocalPriceUnit unit) {
        this.unit = unit;
    }

    /**
     * Identity is the unit only; the count is ignored, so an entry stays the same unit while its
     * count is edited.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalPriceUnitObj that = (LocalPriceUnitObj) o;
        return Objects.equals(unit, that.unit);
    }

    @Override
    public int hashCode() {
        // Hash of the unit only, matching equals; changing the unit while the object is in a
        // HashSet or is a map key loses the entry.
        return Objects.hashCode(unit);
    }
}
