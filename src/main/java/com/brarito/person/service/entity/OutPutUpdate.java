/*
 * Plain holder of six text fields: scheduling id, industry code and name, talent id, start sign
 * and piece size. Its getters return the raw values, so unset fields come back as null, unlike the
 * empty-string getters of the request and record classes in this package.
 */
package com.brarito.person.service.entity;

public class OutPutUpdate {
    private String schedulingId;
    /**
     * industry and industryName are set separately; nothing here keeps the two matched.
     */
    private String industry;
    private String talentId;
    private String startSign;
    private String pieceSize;
    private String industryName;

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getIndustry() {
        return industry;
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

    public String getTalentId() {
        return talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public String getStartSign() {
        return startSign;
    }

    public void setStartSign(String startSign) {
        this.startSign = startSign;
    }

    public String getPieceSize() {
        return pieceSize;
    }

    public void setPieceSize(String pieceSize) {
        this.pieceSize = pieceSize;
    }
}
