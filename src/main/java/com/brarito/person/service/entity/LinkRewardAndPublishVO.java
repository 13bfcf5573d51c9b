package com.brarito.person.service.entity;

import com.brarito.person.interfaces.IPopListItem;

/**
 * A reward/penalty or deduction item of a salary order, offered as a filter in a pop-up list.
 */
public class LinkRewardAndPublishVO implements IPopListItem {

    /**
     * id is what the filter selects by; name is only the text shown in the list.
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
