/*
 * A mutable bean that is built up through setters before each call; being Serializable, a
 * filled-in punch can be put into an Intent or Bundle as one object. Several fields are write-only
 * here (schedulingId, industry, talentId, deviceNo), while type, time, industryName and the two
 * ids that punchCheck returns can be read back.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;

/**
 * A sign-in or sign-out punch. The app sends it to punchCheck and punch; punchCheck answers with
 * the schedulingEmployeeIdReceive and punchId that the punch itself must carry back.
 */
public class Punch implements Serializable {

    private String schedulingId;
    private String type; // 1 签到 2 签退
    private String time;
    private String industry;
    private String industryName;
    private String talentId;
    private String deviceNo;
    /**
     * Both of these stay null until they are copied from the punchCheck answer, so the copy must
     * happen before the same object is sent to punch.
     */
    private String schedulingEmployeeIdReceive;
    private String punchId;
    private String pieceSize; // 计件量，LocalUnitObjList 的 JSON

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getSchedulingEmployeeIdReceive() {
        return schedulingEmployeeIdReceive;
    }

    public void setSchedulingEmployeeIdReceive(String schedulingEmployeeIdReceive) {
        this.schedulingEmployeeIdReceive = schedulingEmployeeIdReceive;
    }

    public String getPunchId() {
        return punchId;
    }

    public void setPunchId(String punchId) {
        this.punchId = punchId;
    }

    /**
     * Returns the raw JSON text; any parsing into unit objects is left to the caller.
     */
    public String getPieceSize() {
        return pieceSize;
    }

    public void setPieceSize(String pieceSize) {
        this.pieceSize = pieceSize;
    }
}
