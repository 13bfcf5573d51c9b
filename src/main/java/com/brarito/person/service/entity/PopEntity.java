/*
 * Id-and-name pair with an optional hidden text, usable as a pop-up list entry and passable as
 * either Serializable or Parcelable. Equality follows the id alone, and the Parcel constructor and
 * writeToParcel move the three fields in one fixed order.
 */
package com.brarito.person.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarito.person.interfaces.IPopListItem;

import java.io.Serializable;
import java.util.Objects;

public class PopEntity implements Serializable,IPopListItem, Parcelable {
    private String id;
    private String name;
    //用作不显示的内容
    private String hideContent;

    public PopEntity(){}

    /**
     * Only id is compared, so two entries with the same id but different names are equal, and two
     * null ids are equal too; hashCode hashes the id alone to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PopEntity that = (PopEntity) o;
        return Objects.equals(this.id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public PopEntity(String id, String name, String hideContent) {
        this.id = id;
        this.name = name;
        this.hideContent = hideContent;
    }

    /**
     * Leaves hideContent null.
     */
    public PopEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id, name and hideContent in the order writeToParcel writes them; the two must change
     * together.
     */
    protected PopEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        hideContent = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    @Override
    public String getPopListItemName() {
        return getName();
    }

    @Override
    public String getPopListItemId() {
        return getId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(hideContent);
    }
    public static final Parcelable.Creator<PopEntity> CREATOR = new Parcelable.Creator<PopEntity>() {
        @Override
        public PopEntity createFromParcel(Parcel in) {
            return new PopEntity(in);
        }

        @Override
        public PopEntity[] newArray(int size) {
            return new PopEntity[size];
        }
    };

    public String getHideContent() {
        return hideContent;
    }

    public void setHideContent(String hideContent) {
        this.hideContent = hideContent;
    }
}
