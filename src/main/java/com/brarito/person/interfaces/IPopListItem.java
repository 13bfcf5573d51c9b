/*
 * Gives each pop-list entry a display name and an id string.
 */
package com.brarito.person.interfaces;

public interface IPopListItem {
    String getPopListItemName();

    String getPopListItemId();
}
