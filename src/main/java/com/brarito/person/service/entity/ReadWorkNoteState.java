/*
 * Holds a read-needed flag and a URL as plain strings; both getters return null when a value was
 * never set.
 */
package com.brarito.person.service.entity;

public class ReadWorkNoteState {

    private String isNeedRead;
    private String url;

    public String getIsNeedRead() {
        return isNeedRead;
    }

    public void setIsNeedRead(String isNeedRead) {
        this.isNeedRead = isNeedRead;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
