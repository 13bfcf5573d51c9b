package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * The start-up advertisement: image and where a tap goes (jumpWay, jumpUrl).
 */
public class AdvertisementEntity implements Serializable {

    /**
     * No field has an initializer, so any field the payload omits stays null.
     */
    private String image;
    private String jumpWay;
    private String jumpUrl;

    public String getImage() {
        return image;
    }

    public String getJumpWay() {
        return jumpWay;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
