package com.brarito.person.service.entity;

/**
 * A picture saved on the device before upload; localPath stays empty when saving failed.
 */
public class UploadPicLocalPicEntity {

    /**
     * Test for empty, not only null, before uploading from this path.
     */
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
