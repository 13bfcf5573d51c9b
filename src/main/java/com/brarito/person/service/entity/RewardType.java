package com.brarito.person.service.entity;

import com.brarito.person.interfaces.IPopListItem;

/**
 * A reward/penalty type, offered as a filter in a pop-up list; the id is the numeric type code.
 */
public class RewardType implements IPopListItem {

    /**
     * The code stays a string here; parse it before any numeric use.
     */
    private String type;
    private String typeName;

    @Override
    public String getPopListItemName() {
        return typeName;
    }

    @Override
    public String getPopListItemId() {
        return type;
    }
}
