/*
 * Holds one payment record: timestamps, id, contract type, agreement number, amount, status and
 * failure reason, all strings. Each getter returns an empty string in place of null, and
 * getDisplayStatus builds its label on top of getStatus.
 */
package com.brarito.person.service.entity;

public class FastPayRecord {
    private String createdAt;

    private String updatedAt;

    private String id;

    private String contractType;

    private String agrNo;

    /**
     * The amount stays a string; parse it before doing arithmetic, and expect an empty string
     * rather than null when it is missing.
     */
    private String amountFen;

    private String status;

    private String failReason;

    public String getCreatedAt() {
        if(createdAt==null){
            return "";
        }
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        if(updatedAt==null){
            return "";
        }
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        if(id==null){
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractType() {
        if(contractType==null){
            return "";
        }
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getAgrNo() {
        if(agrNo==null){
            return "";
        }
        return agrNo;
    }

    public void setAgrNo(String agrNo) {
        this.agrNo = agrNo;
    }

    public String getAmountFen() {
        if(amountFen==null){
            return "";
        }
        return amountFen;
    }

    public void setAmountFen(String amountFen) {
        this.amountFen = amountFen;
    }

    public String getStatus() {
        if(status==null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFailReason() {
        if(failReason==null){
            return "";
        }
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * Switches on getStatus rather than the field, because a switch on a null String throws
     * NullPointerException while an empty string just falls through. Codes "0", "1" and "2" map to
     * payment in progress, succeeded and failed labels; anything else, such as "3" or an unset
     * status, yields an empty string.
     */
    public String getDisplayStatus(){
        switch (getStatus()) {
            case "0":
                return "付款中";
            case "1":
                return "付款成功";
            case "2":
                return "付款失败";
        }
        return "";
    }
}
