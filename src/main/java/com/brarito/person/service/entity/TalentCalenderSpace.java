/*
 * Calendar item with no fields of its own; the constructor sets type 5.
 */
package com.brarito.person.service.entity;

public class TalentCalenderSpace extends TalentCalenderBaseItem {

    public TalentCalenderSpace(){
        setType(5);
    }
}
