/*
 * Media item with type, URL, thumbnail, width and height that can be passed between Android
 * components through a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR rebuilds objects from a Parcel.
 */
package com.brarito.person.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaDTO implements Parcelable {
    private int mediaType;
    private String mediaUrl;
    private String thumbnail;
    private String width;
    private String height;

    public MediaDTO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: type, URL, thumbnail,
     * width, height; adding a field means changing both places together.
     */
    protected MediaDTO(Parcel in) {
        mediaType = in.readInt();
        mediaUrl = in.readString();
        thumbnail = in.readString();
        width = in.readString();
        height = in.readString();
    }

    /**
     * Width and height are text; an unset value reads as "0" instead of null, while writeToParcel
     * still writes the stored null.
     */
    public String getWidth() {
        return width == null ? "0" : width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height == null ? "0" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public static final Creator<MediaDTO> CREATOR = new Creator<MediaDTO>() {
        @Override
        public MediaDTO createFromParcel(Parcel in) {
            return new MediaDTO(in);
        }

        @Override
        public MediaDTO[] newArray(int size) {
            return new MediaDTO[size];
        }
    };

    public static Parcelable.Creator<MediaDTO> getCREATOR() {
        return CREATOR;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaType);
        dest.writeString(mediaUrl);
        dest.writeString(thumbnail);
        dest.writeString(width);
        dest.writeString(height);
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
