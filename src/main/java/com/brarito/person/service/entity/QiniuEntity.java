package com.brarito.person.service.entity;

/**
 * Upload ticket for the image store: the upload token and the file name (key) to upload under.
 */
public class QiniuEntity {

    private String upToken;
    /**
     * The token and the file name come from one ticket and are used as a pair.
     */
    private String fileName;

    public String getUpToken() {
        return upToken;
    }

    public String getFileName() {
        return fileName;
    }
}
