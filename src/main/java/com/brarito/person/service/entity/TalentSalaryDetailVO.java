/*
 * A read-only income entry with getters only; being Serializable, it can be put into an Intent or
 * Bundle as one object. Every field is a String, so the type and status codes are compared as
 * text, e.g. "1", and not as numbers.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * One income entry. type 1 is scheduling pay, 2 a reward or penalty, 3 a deduction; status 1 is
 * waiting for payment and 2 paid.
 */
public class TalentSalaryDetailVO implements Serializable {

    private String type;
    private String typeName;
    private String status;
    private String orderNo;
    private String customerName;
    private String schedulingName;
    private String schedulingDate;
    private String industryName;
    private String punchType;
    private String punchStartTime;
    private String punchEndTime;
    /**
     * salary and salaryTotal are kept as text, so any sum or comparison needs parsing first, and a
     * missing value stays null rather than zero.
     */
    private String salary;
    private String salaryTotal;
    private String feeDate;
    private String note;
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getPunchType() {
        return punchType;
    }

    public String getPunchStartTime() {
        return punchStartTime;
    }

    public String getPunchEndTime() {
        return punchEndTime;
    }

    public String getSalary() {
        return salary;
    }

    public String getSalaryTotal() {
        return salaryTotal;
    }

    public String getFeeDate() {
        return feeDate;
    }

    public String getNote() {
        return note;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
