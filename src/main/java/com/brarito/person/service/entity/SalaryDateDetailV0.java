/*
 * Holds one dated salary record as strings plus an expand flag, with getters that turn null into
 * "" and a month/day label built from the record date.
 */
package com.brarito.person.service.entity;

public class SalaryDateDetailV0 {


    /**
     * recordDate : 2017-10-01
     * recordMonth : 2017-09
     * salary : 100
     */

    private String recordDate;
    private String recordMonth;
    private String salary;
    private boolean isExpand = false;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getRecordDate() {
        return recordDate == null ? "" : recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    /**
     * Splits the date on "-" and joins parts 1 and 2 with 月 and 日, keeping leading zeros:
     * "2017-10-01" gives "10月01日". A value with fewer than three parts, such as "2017-09" or an
     * unset date (read as ""), gives "".
     */
    public String getDisplayRecordDate() {
        String[] dateArray = getRecordDate().split("-");
        if (dateArray.length < 3) {
            return "";
        }
        return dateArray[1] + "月" + dateArray[2] + "日";
    }

    public String getRecordMonth() {
        return recordMonth == null ? "" : recordMonth;
    }

    public void setRecordMonth(String recordMonth) {
        this.recordMonth = recordMonth;
    }

    public String getSalary() {
        return salary == null ? "" : salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
