/*
 * Calendar item with no fields of its own; the constructor sets type 1.
 */
package com.brarito.person.service.entity;

public class TalentCalenderScheduling extends TalentCalenderBaseItem {

    public TalentCalenderScheduling(){
        setType(1);
    }
}
