/*
 * Calendar item carrying one CalenderPunch, which is null until set after construction; the
 * constructor fixes the inherited type at 2.
 */
package com.brarito.person.service.entity;

public class TalentCalenderPunch extends TalentCalenderBaseItem {

    private CalenderPunch calenderPunch;

    public CalenderPunch getCalenderPunch() {
        return calenderPunch;
    }

    public void setCalenderPunch(CalenderPunch calenderPunch) {
        this.calenderPunch = calenderPunch;
    }

    public TalentCalenderPunch(){
        setType(2);
    }
}
