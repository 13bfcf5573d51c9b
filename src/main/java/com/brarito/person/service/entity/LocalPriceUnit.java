/*
 * Dictionary entry, an integer value plus a display name, that can appear in a pop-up list and be
 * serialized; note and node are extra text fields read through getNoteValue.
 */
package com.brarito.person.service.entity;

import android.text.TextUtils;

import com.brarito.person.interfaces.IPopListItem;

import java.io.Serializable;
import java.util.Objects;

public class LocalPriceUnit implements IPopListItem, Serializable {

    private Integer dicVal;
    private String dicName;
    private String note;
    private String node;

    public String getNote() {
        return note;
    }

    public String getNoteValue() {
        // Prefers note and falls back to node when note is null or empty, so the result is still
        // null if both are unset.
        return !TextUtils.isEmpty(note) ? note : node;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Equality and hashCode use only dicVal and dicName, so two units that differ only in note or
     * node count as the same entry, for example in a set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalPriceUnit that = (LocalPriceUnit) o;
        return Objects.equals(dicVal, that.dicVal) && Objects.equals(dicName, that.dicName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dicVal, dicName);
    }

    public Integer getDicVal() {
        return dicVal;
    }

    public void setDicVal(Integer dicVal) {
        this.dicVal = dicVal;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }


    @Override
    public String getPopListItemName() {
        return dicName;
    }

    /**
     * String.valueOf on a null dicVal yields the text "null", not a null id.
     */
    @Override
    public String getPopListItemId() {
        return String.valueOf(dicVal);
    }

}
