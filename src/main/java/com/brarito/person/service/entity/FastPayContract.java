/*
 * Holds a payment contract's agreement number, contract type, status and most recent failure
 * reason. Every getter returns an empty string in place of null, so callers can call equals or
 * length on the results without checks; the status code is passed through uninterpreted, unlike
 * FastPayRecord, which maps its status to a label.
 */
package com.brarito.person.service.entity;

public class FastPayContract {
    private String agrNo;

    private String contractType;

    private String status;

    private String latestFailReason;

    public String getAgrNo() {
        if(agrNo==null){
            return "";
        }
        return agrNo;
    }

    public void setAgrNo(String agrNo) {
        this.agrNo = agrNo;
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

    public String getStatus() {
        if(status==null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLatestFailReason() {
        if(latestFailReason==null){
            return "";
        }
        return latestFailReason;
    }

    public void setLatestFailReason(String latestFailReason) {
        this.latestFailReason = latestFailReason;
    }
}
