/*
 * Describes one work record of a talent under an announcement: the person, the announcement and
 * industry, the punch window, hours or piece count, notes and pay, all as display strings. Fields
 * are read and written only through their accessors and are not linked to each other. Three
 * getters replace a missing value with a default: the scheduling and fee dates become an empty
 * string, and the total salary becomes "0". Every other getter returns null when unset.
 */
package com.brarito.person.service.entity;

public class TalentTaskVO {
    private String talentName;//姓名
    private String typeName;//公告类型
    private String schedulingName;//公告标题
    private String industryName;//行业
    private String salaryTotal;//总工资
    /**
     * The punch window bounds are separate strings, and nothing here checks that the start comes
     * before the end.
     */
    private String punchStartTime;//打卡范围开始时间
    private String punchEndTime;//打卡范围结束时间
    private String settlementTypeName;//数量计薪类型
    /**
     * Hours and piece count are kept side by side as text. This class computes no pay from either
     * one.
     */
    private String workTimeHours;//工时
    private String pieceSize;//单量
    private String punchType;
    private String noteType;
    private String note;
    /**
     * salary and salaryTotal are stored independently, so setting one leaves the other unchanged.
     */
    private String salary;
    private String createdAt;
    private String schedulingDate;
    private String feeDate;

    /**
     * Returns "" when unset, so a missing scheduling date prints as blank and not as the word null
     * in string concatenation.
     */
    public String getSchedulingDate() {
        if(schedulingDate == null){
            return "";
        }
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getFeeDate() {
        if(feeDate == null){
            return "";
        }
        return feeDate;
    }

    public void setFeeDate(String feeDate) {
        this.feeDate = feeDate;
    }

    public String getPunchType() {
        return punchType;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }




    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTalentName() {
        return talentName;
    }

    public void setTalentName(String talentName) {
        this.talentName = talentName;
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
     * An unset total reads as "0", but the separate salary getter still returns null. Callers have
     * to check salary for null themselves.
     */
    public String getSalaryTotal() {
        if(salaryTotal == null) {
            return "0";
        }
        return salaryTotal;
    }

    public void setSalaryTotal(String salaryTotal) {
        this.salaryTotal = salaryTotal;
    }

    public String getPunchStartTime() {
        return punchStartTime;
    }

    public void setPunchStartTime(String punchStartTime) {
        this.punchStartTime = punchStartTime;
    }

    public String getPunchEndTime() {
        return punchEndTime;
    }

    public void setPunchEndTime(String punchEndTime) {
        this.punchEndTime = punchEndTime;
    }

    public String getSettlementTypeName() {
        return settlementTypeName;
    }

    public void setSettlementTypeName(String settlementTypeName) {
        this.settlementTypeName = settlementTypeName;
    }

    public String getWorkTimeHours() {
        return workTimeHours;
    }

    public void setWorkTimeHours(String workTimeHours) {
        this.workTimeHours = workTimeHours;
    }

    public String getPieceSize() {
        return pieceSize;
    }

    public void setPieceSize(String pieceSize) {
        this.pieceSize = pieceSize;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
