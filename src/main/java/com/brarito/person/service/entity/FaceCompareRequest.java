package com.brarito.person.service.entity;

/**
 * Two face images (URLs) to compare.
 */
public class FaceCompareRequest {

    /**
     * Setters only: the app builds this object and sends it, and never reads it back here.
     */
    private String pic1;
    private String pic2;

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }
}
