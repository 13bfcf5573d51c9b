package com.brarito.person.http.request;

/**
 * Personal insurance list request: the talent and an optional date range (yyyy-MM-dd), plus
 * paging.
 */
public class InsuRequest extends PageRequest {
    private String talentId;
    /**
     * Either date may stay null. Both are strings in yyyy-MM-dd and are neither checked nor
     * compared here.
     */
    private String startDate;
    private String endDate;

    public String getTalentId() {
        return talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
