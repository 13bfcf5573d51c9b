/*
 * Wraps a SpannableString so styled text can be passed through an Android Parcel. Writing goes
 * through TextUtils.writeToParcel and reading through TextUtils.CHAR_SEQUENCE_CREATOR, so the two
 * sides must stay paired. The no-argument constructor leaves the text null until the setter is
 * called.
 */
package com.brarito.person.service.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

public class StringSpanEntity implements Parcelable {

    private SpannableString spannableString;

    public StringSpanEntity() {

    }

    protected StringSpanEntity(Parcel in) {
        // The creator returns a CharSequence, so the result is cast to the field's type.
        spannableString = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(spannableString, dest, flags);
    }

    @Override
    public int describeContents() {
        // 0, because nothing here holds a file descriptor.
        return 0;
    }

    public static final Creator<StringSpanEntity> CREATOR = new Creator<StringSpanEntity>() {
        @Override
        public StringSpanEntity createFromParcel(Parcel in) {
            return new StringSpanEntity(in);
        }

        @Override
        public StringSpanEntity[] newArray(int size) {
            return new StringSpanEntity[size];
        }
    };

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }
}
