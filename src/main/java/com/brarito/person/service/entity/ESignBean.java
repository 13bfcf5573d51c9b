package com.brarito.person.service.entity;

/**
 * An agreement the worker has to sign, opened through its sign page URL.
 */
public class ESignBean {

    /**
     * Read-only; nothing here builds the URL or checks that it is set.
     */
    private String signUrl;

    public String getSignUrl() {
        return signUrl;
    }
}
