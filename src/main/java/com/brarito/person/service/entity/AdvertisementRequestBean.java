/*
 * Holds the advertisement list query as a write-only bean: callers fill it through the setters,
 * and nothing in this class reads the fields back.
 */
package com.brarito.person.service.entity;

/**
 * Query for the advertisement list: device, audience, placement and api type codes plus paging.
 */
public class AdvertisementRequestBean {

    private String device;
    private String displayObj;
    private String location;
    private String apiType;
    /**
     * pageNum and pageSize are primitives, so a query whose setters are never called holds 0 for
     * both, not null.
     */
    private int pageNum;
    private int pageSize;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDisplayObj(String displayObj) {
        this.displayObj = displayObj;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
