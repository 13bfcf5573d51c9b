/*
 * Carries one scheduling-conflict entry for an employee: who, which day, which industry and shift
 * name, and the shift's start and end times, all as strings. It is Serializable and has no logic
 * beyond accessors.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;

public class AttClash implements Serializable {


    private String talentName;//雇员姓名


    private String schedulingDate;//排班日期
    private String industryName;//排班行业
    private String schedulingName;//排班名称
    private String workEndTime;//排班结束时间
    private String workStartTime;//排班开始时间

    /**
     * Only the date getter swaps null for an empty string; the other getters here can return null,
     * so callers that concatenate or compare them need their own checks.
     */
    public String getSchedulingDate() {
        if(schedulingDate==null){
            return "";
        }
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getTalentName() {
        return talentName;
    }

    public void setTalentName(String talentName) {
        this.talentName = talentName;
    }
}
