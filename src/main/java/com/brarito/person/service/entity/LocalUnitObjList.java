/*
 * Wrapper around one list of unit price objects; the list is stored and returned as given, with no
 * copy, and may be null.
 */
package com.brarito.person.service.entity;

import java.util.List;

public class LocalUnitObjList {
    private List<LocalPriceUnitObj> unitObjList;

    public void setUnitObjList(List<LocalPriceUnitObj> unitObjList) {
        this.unitObjList = unitObjList;
    }

    public List<LocalPriceUnitObj> getUnitObjList() {
        return unitObjList;
    }
}
