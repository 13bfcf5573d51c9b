/*
 * Paging request for message records that adds the logged-in user id and a read-status filter;
 * both getters return an empty string instead of null.
 */
package com.brarito.person.service.entity;

import com.brarito.person.http.request.PageRequest;

public class MessageRecordRequest extends PageRequest {
    private String loginUserId;
    private String readStatus;

    public String getReadStatus() {
        return readStatus == null ? "" : readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getLoginUserId() {
        return loginUserId == null ? "" : loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
