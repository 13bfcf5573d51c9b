/*
 * Holds one day's punch result for a calendar view: the punch id, start and end times, hours
 * worked, piece count, whether the completion check passed, and pay due. Apart from the Integer id
 * every value is a string, and every getter returns null when unset.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;

public class CalenderPunch implements Serializable {
    /**
     * Integer rather than int, so an absent id stays null; unboxing it into an int without a check
     * throws a NullPointerException.
     */
    private Integer punchId;
    private String workStartTime;//工作开始时间
    private String workEndTime;//工作结束时间
    private String workHours;//工时
    private String pieceSize;//分配件数
    private String isAttendanceCompleted;//是否完成率考核
    private String income;//应发薪资

    public Integer getPunchId() {
        return punchId;
    }

    public void setPunchId(Integer punchId) {
        this.punchId = punchId;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getPieceSize() {
        return pieceSize;
    }

    public void setPieceSize(String pieceSize) {
        this.pieceSize = pieceSize;
    }

    public String getIsAttendanceCompleted() {
        return isAttendanceCompleted;
    }

    public void setIsAttendanceCompleted(String isAttendanceCompleted) {
        this.isAttendanceCompleted = isAttendanceCompleted;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
