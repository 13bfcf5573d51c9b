package com.brarito.person.service.entity;

import com.brarito.person.interfaces.IPopListItem;

import java.util.Objects;

/**
 * A customer (employer) the worker is bound to, listed in the company picker by short name and
 * kept in preferences as the current customer.
 */
public class CustomerInfoW implements IPopListItem {

    /**
     * Two customers whose ids are both null count as equal.
     */
    private String id;
    private String shortName;
    private String background; // 我的页面背景图

    public String getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getBackground() {
        return background;
    }

    @Override
    public String getPopListItemName() {
        // The picker shows the short name but selects by id.
        return shortName;
    }

    @Override
    public String getPopListItemId() {
        return id;
    }

    /**
     * Identity is the id only, so the customer read back from preferences matches the same
     * customer in a fresh list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomerInfoW that = (CustomerInfoW) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the id only, matching equals, so a customer can be used as a set or map key.
        return Objects.hashCode(id);
    }
}
