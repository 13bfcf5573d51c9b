/*
 * Paging request for the check list that adds a talent id and a query type; both getters return an
 * empty string when the field is unset.
 */
package com.brarito.person.service.entity;

import com.brarito.person.http.request.PageRequest;

public class MonitorCheckListRequest extends PageRequest{
    private String talentId;
    private String queryType;

    public String getTalentId() {
        return talentId==null ? "":talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public String getQueryType() {
        return queryType==null ? "":queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
