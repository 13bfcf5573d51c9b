package com.brarito.person.http;

/**
 * Avatar change: the user id and the URL of the uploaded picture.
 */
public class UpdateAvatarRequest {
    private String id;
    /**
     * The upload must finish first, since this holds its resulting URL.
     */
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
