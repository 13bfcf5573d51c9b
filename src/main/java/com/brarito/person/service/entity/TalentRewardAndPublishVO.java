/*
 * Carries one reward or penalty entry together with the announcement it belongs to, all as plain
 * strings for display. Every field is set and read through its own accessor. Only the salary
 * getter replaces a missing value; the others return null when unset.
 */
package com.brarito.person.service.entity;

public class TalentRewardAndPublishVO {
    /**
     * The amount is kept as text, and no numeric format is checked when it is set.
     */
    private String salary;
    private String commitName;//奖罚
    private String typeName;//公告类型
    private String note;//公告内容
    private String schedulingName;//公告名称
    private String industryName;//行业
    private String settlementTypeName;//数量计薪类型
    /**
     * The commit time is an already formatted string, so this object does no date parsing or time
     * zone handling.
     */
    private String commitTime;
    private String customerName;
    public String getCommitName() {
        return commitName;
    }

    public void setCommitName(String commitName) {
        this.commitName = commitName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    /**
     * Returns an empty string instead of null when no salary was set, so an unset salary prints as
     * blank when displayed or concatenated.
     */
    public String getSalary() {
        if(salary ==null){
            return "";
        }
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSettlementTypeName() {
        return settlementTypeName;
    }

    public void setSettlementTypeName(String settlementTypeName) {
        this.settlementTypeName = settlementTypeName;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
