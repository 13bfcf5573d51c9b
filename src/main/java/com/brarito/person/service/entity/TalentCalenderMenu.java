/*
 * Calendar item with no data of its own; the constructor sets type 4.
 */
package com.brarito.person.service.entity;

public class TalentCalenderMenu extends TalentCalenderBaseItem {


    public TalentCalenderMenu(){
        setType(4);
    }
}
