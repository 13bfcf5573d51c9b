package com.brarito.person.service.entity;

import com.brarito.person.interfaces.IPopListItem;

/**
 * A task of a salary order, offered as a filter in a pop-up list.
 */
public class LinkTaskVO implements IPopListItem {

    /**
     * With no equals override, two tasks with the same id stay distinct objects.
     */
    private String id;
    private String name;

    @Override
    public String getPopListItemName() {
        return name;
    }

    @Override
    public String getPopListItemId() {
        return id;
    }
}
