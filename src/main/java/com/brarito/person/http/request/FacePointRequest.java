/*
 * Mutable request holder for two image parameters, a single image, an access token, a data type
 * and an operation name. Each field is set and read through plain accessors, with no checks.
 */
package com.brarito.person.http.request;

public class FacePointRequest {
    private String imageParam1;

    public String getImageParam1() {
        return imageParam1;
    }

    public void setImageParam1(String imageParam1) {
        this.imageParam1 = imageParam1;
    }

    public String getImageParam2() {
        return imageParam2;
    }

    public void setImageParam2(String imageParam2) {
        this.imageParam2 = imageParam2;
    }

    private String imageParam2;
    private String accessToken;
    /**
     * As a primitive int, this is 0 when never set, never null.
     */
    private int dataType;
    private String image;
    private String operation;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

}
