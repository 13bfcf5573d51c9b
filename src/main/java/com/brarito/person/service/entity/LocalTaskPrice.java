/*
 * Price settings for a task: gender, time and fixed counts, valuation type, a piece unit, ladder
 * entries and per-unit prices, plus an error text. The class is serializable and can be copied
 * with clone.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;
import java.util.List;

public class LocalTaskPrice implements Serializable, Cloneable {
    private String errInfo;
    private String sex;
    private String countTime;
    private List<LadderObj> ladderObj;
    private String countFixed;
    private String valuationType;
    private LocalPriceUnit pieceUnit;
    private List<LocalPriceUnitObj> unitPrice;

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    /**
     * Object.clone makes a shallow copy, so the ladder list, the unit-price list and the piece
     * unit are shared with the original; changing a list through one copy changes it in the other.
     */
    @Override
    public Object clone() {
        LocalTaskPrice obj = null;
        try {
            obj = (LocalTaskPrice) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur while the class implements Cloneable; if it did, the stack trace is
            // printed and null is returned.
            e.printStackTrace();
        }
        return obj;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCountTime() {
        return countTime;
    }

    public void setCountTime(String countTime) {
        this.countTime = countTime;
    }

    public List<LadderObj> getLadderObj() {
        return ladderObj;
    }

    public void setLadderObj(List<LadderObj> ladderObj) {
        this.ladderObj = ladderObj;
    }

    public String getCountFixed() {
        return countFixed;
    }

    public void setCountFixed(String countFixed) {
        this.countFixed = countFixed;
    }

    public String getValuationType() {
        return valuationType;
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    public LocalPriceUnit getPieceUnit() {
        return pieceUnit;
    }

    public void setPieceUnit(LocalPriceUnit pieceUnit) {
        this.pieceUnit = pieceUnit;
    }

    public List<LocalPriceUnitObj> getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(List<LocalPriceUnitObj> unitPrice) {
        this.unitPrice = unitPrice;
    }
}
