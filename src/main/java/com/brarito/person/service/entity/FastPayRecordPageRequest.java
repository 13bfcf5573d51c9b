/*
 * Paging request that adds a status filter and a talent id; both getters turn an unset field into
 * an empty string, so callers never receive null.
 */
package com.brarito.person.service.entity;

import com.brarito.person.http.request.PageRequest;

public class FastPayRecordPageRequest extends PageRequest {
    private String status;
    private String talentId;

    public String getStatus() {
        return status==null ? "":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTalentId() {
        return talentId==null ? "":talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }
}
