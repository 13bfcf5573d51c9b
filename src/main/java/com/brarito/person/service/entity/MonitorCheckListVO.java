/*
 * Scheduled check entry for a talent: schedule id, name and date, start and end times, check
 * location with coordinates and range, a face-punch flag, status and punch way. Every getter
 * except getPunchWay turns null into an empty string. getDisplayEndTime derives the end time shown
 * to the user by comparing the start and end strings.
 */
package com.brarito.person.service.entity;

public class MonitorCheckListVO {
    private String talentId;
    private String talentName;
    private String configId;
    private String checkEmpId;
    private String configStatus;
    private String schedulingId;
    private String schedulingName;
    private String schedulingDate;
    private String startTime;
    private String endTime;
    private String checkLocation;
    private String longitude;
    private String latitude;
    private String punchRange;
    private String isFacePunch;
    private String status;
    private String punchWay;


    /**
     * Unlike the other getters, this one returns the raw value and can return null.
     */
    public String getPunchWay() {
        return punchWay;
    }

    public void setPunchWay(String punchWay) {
        this.punchWay = punchWay;
    }

    public String getTalentId() {
        return talentId==null ? "":talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public String getTalentName() {
        return talentName==null ? "":talentName;
    }

    public void setTalentName(String talentName) {
        this.talentName = talentName;
    }

    public String getConfigId() {
        return configId==null ? "":configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getCheckEmpId() {
        return checkEmpId==null ? "":checkEmpId;
    }

    public void setCheckEmpId(String checkEmpId) {
        this.checkEmpId = checkEmpId;
    }

    public String getConfigStatus() {
        return configStatus==null ? "":configStatus;
    }

    public void setConfigStatus(String configStatus) {
        this.configStatus = configStatus;
    }

    public String getSchedulingId() {
        return schedulingId==null ? "":schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getSchedulingName() {
        return schedulingName==null ? "":schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    public String getSchedulingDate() {
        return schedulingDate==null ? "":schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getStartTime() {
        return startTime==null ? "":startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime==null ? "":endTime;
    }

    /**
     * Needs both times as text of at least 16 characters, with the day part in the first 11
     * characters and the hour and minute in characters 11 to 15; a shorter value, including the
     * empty string an unset time gives, makes substring throw StringIndexOutOfBoundsException.
     */
    public String getDisplayEndTime() {
        String startTime = getStartTime();
        String endTime = getEndTime();
        String startTimeDay = startTime.substring(0, 11);
        String endTimeDay = endTime.substring(0, 11);
        // When the first 11 characters match, the result is only the end's hour and minute, such
        // as "08:30"; any difference in those characters, whether one day or several, gives "次日
        // 08:30" instead.
        return startTimeDay.equals(endTimeDay) ? endTime.substring(11, 16) : "次日 " + endTime.substring(11, 16);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCheckLocation() {
        return checkLocation==null ? "":checkLocation;
    }

    public void setCheckLocation(String checkLocation) {
        this.checkLocation = checkLocation;
    }

    public String getLongitude() {
        return longitude==null ? "":longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude==null ? "":latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPunchRange() {
        return punchRange==null ? "":punchRange;
    }

    public void setPunchRange(String punchRange) {
        this.punchRange = punchRange;
    }

    public String getIsFacePunch() {
        return isFacePunch==null ? "":isFacePunch;
    }

    public void setIsFacePunch(String isFacePunch) {
        this.isFacePunch = isFacePunch;
    }

    public String getStatus() {
        return status==null ? "":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
