package com.brarito.person.service.entity;

/**
 * A banner of the home screen: name, image and where a tap goes (jumpWay 0 none, 1 in app,
 * 2 web page at jumpUrl).
 */
public class Advertisement {

    private String name;
    private String image;
    /**
     * A string code, so "0", "1" and "2" compare as text; jumpUrl matters only for "2".
     */
    private String jumpWay;
    private String jumpUrl;

    public String getName() {
        return name;
    }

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
