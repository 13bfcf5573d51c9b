/*
 * Carries the full definition of a task: the two customers, pay settings, dates and working hours,
 * location and punch rules, candidate limits, review flags and the process state. Nearly every
 * value is a String, including prices, coordinates, limits and yes/no switches, so parsing and
 * validation happen wherever the object is filled or read. Beside the scalar fields it holds a
 * string map and a list of TaskConfirm entries. Every getter returns its field as is, null
 * included. Every setter only assigns, with no cross-field checks. It is Serializable without a
 * declared serialVersionUID, so the JVM derives one from the class shape.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskInfoW implements Serializable {

    /**
     * Task identifier, kept as text. No format or uniqueness is enforced here.
     */
    private String id;
    /**
     * customerId with customerName, and recCustomerId with recCustomerName, are separate id and
     * name pairs. Setting an id never updates the matching name.
     */
    private String customerId;
    private String customerName;
    private String recCustomerId;
    private String recCustomerName;
    private String taskName;
    private String authorizedNumber;
    private String taskType;
    /**
     * settlementType and valuationType are separate codes stored as text. This class does not tie
     * either one to price or to the expected totals.
     */
    private String settlementType;
    private String valuationType;
    /**
     * price, expectPieceSize and expectMoney are independent strings. Nothing here computes
     * expectMoney from price and piece size, so each one has to be set on its own.
     */
    private String price;
    private String expectPieceSize;
    private String expectMoney;
    /**
     * startTime and endTime bound the task, and workStartTime and workEndTime bound the working
     * hours. All four are preformatted text, and no ordering between them is checked.
     */
    private String startTime;
    private String endTime;
    private String workStartTime;
    private String endWorkType;
    private String workEndTime;
    private String workingPlace;
    /**
     * Coordinates are text, so any numeric use has to parse them first. An empty or null value is
     * passed through unchanged.
     */
    private String longitude;
    private String latitude;
    private String punchRange;
    /**
     * The four age limit fields are independent strings. Nothing here checks that an upper value
     * is not below its lower partner.
     */
    private String fageUpperLimit;
    private String fageLowerLimit;
    private String mageUpperLimit;
    private String mageLowerLimit;
    /**
     * sexRate and sexLimt are kept as plain text with no range check.
     */
    private String sexRate;
    private String sexLimt;
    private String rewardSchedulingLimit;
    private String rewardPersonLimit;
    /**
     * industryList is stored apart from industryMap. Setting either one leaves the other
     * unchanged, so the two can disagree.
     */
    private String industryList;
    private String otherDemand;
    /**
     * Switch-like settings such as needPriceCheck, isFacePunch, needConfirm and autoScheduling are
     * strings. Their values are compared as text, and an unset switch stays null.
     */
    private String needPriceCheck;
    private String isFacePunch;
    private String punchWay;
    private String needConfirm;
    private String rewardLimit;
    private String autoScheduling;
    /**
     * The start and end punch limits are stored independently as text, and no relation between
     * them is enforced.
     */
    private String endPunchLimit;
    private String startPunchLimit;
    private String deviceLimit;
    private String thirdPerson;//是否第三人上班

    /**
     * Kept as text like the other switches. Its getter returns null when it was never set.
     */
    private String isModifyPunch;


    //任务流程状态1发布或修改成功、2审核中、3驳回 4结束挂起 5结束 6结束取消
    private String processStatus;



    /**
     * A string-to-string map kept beside industryList. The setter stores the caller's map object
     * itself, so later changes to that map show through here.
     */
    private Map<String,String> industryMap;

    /**
     * noSettleScheduling and notReviewRp are plain text fields with no default, so an unset value
     * reads as null.
     */
    private String noSettleScheduling;

    private String notReviewRp;

    public String getNoSettleScheduling() {
        return noSettleScheduling;
    }

    public void setNoSettleScheduling(String noSettleScheduling) {
        this.noSettleScheduling = noSettleScheduling;
    }

    public String getNotReviewRp() {
        return notReviewRp;
    }

    public void setNotReviewRp(String notReviewRp) {
        this.notReviewRp = notReviewRp;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it alter this object's
     * state.
     */
    public Map<String, String> getIndustryMap() {
        return industryMap;
    }

    public void setIndustryMap(Map<String, String> industryMap) {
        this.industryMap = industryMap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRecCustomerId() {
        return recCustomerId;
    }

    public void setRecCustomerId(String recCustomerId) {
        this.recCustomerId = recCustomerId;
    }

    public String getRecCustomerName() {
        return recCustomerName;
    }

    public void setRecCustomerName(String recCustomerName) {
        this.recCustomerName = recCustomerName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getAuthorizedNumber() {
        return authorizedNumber;
    }

    public void setAuthorizedNumber(String authorizedNumber) {
        this.authorizedNumber = authorizedNumber;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getValuationType() {
        return valuationType;
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExpectPieceSize() {
        return expectPieceSize;
    }

    public void setExpectPieceSize(String expectPieceSize) {
        this.expectPieceSize = expectPieceSize;
    }

    public String getExpectMoney() {
        return expectMoney;
    }

    public void setExpectMoney(String expectMoney) {
        this.expectMoney = expectMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getEndWorkType() {
        return endWorkType;
    }

    public void setEndWorkType(String endWorkType) {
        this.endWorkType = endWorkType;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkingPlace() {
        return workingPlace;
    }

    public void setWorkingPlace(String workingPlace) {
        this.workingPlace = workingPlace;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPunchRange() {
        return punchRange;
    }

    public void setPunchRange(String punchRange) {
        this.punchRange = punchRange;
    }

    public String getFageUpperLimit() {
        return fageUpperLimit;
    }

    public void setFageUpperLimit(String fageUpperLimit) {
        this.fageUpperLimit = fageUpperLimit;
    }

    public String getFageLowerLimit() {
        return fageLowerLimit;
    }

    public void setFageLowerLimit(String fageLowerLimit) {
        this.fageLowerLimit = fageLowerLimit;
    }

    public String getMageUpperLimit() {
        return mageUpperLimit;
    }

    public void setMageUpperLimit(String mageUpperLimit) {
        this.mageUpperLimit = mageUpperLimit;
    }

    public String getMageLowerLimit() {
        return mageLowerLimit;
    }

    public void setMageLowerLimit(String mageLowerLimit) {
        this.mageLowerLimit = mageLowerLimit;
    }

    public String getSexRate() {
        return sexRate;
    }

    public void setSexRate(String sexRate) {
        this.sexRate = sexRate;
    }

    public String getSexLimt() {
        return sexLimt;
    }

    public void setSexLimt(String sexLimt) {
        this.sexLimt = sexLimt;
    }

    public String getRewardSchedulingLimit() {
        return rewardSchedulingLimit;
    }

    public void setRewardSchedulingLimit(String rewardSchedulingLimit) {
        this.rewardSchedulingLimit = rewardSchedulingLimit;
    }

    public String getRewardPersonLimit() {
        return rewardPersonLimit;
    }

    public void setRewardPersonLimit(String rewardPersonLimit) {
        this.rewardPersonLimit = rewardPersonLimit;
    }

    public String getIndustryList() {
        return industryList;
    }

    public void setIndustryList(String industryList) {
        this.industryList = industryList;
    }

    public String getOtherDemand() {
        return otherDemand;
    }

    public void setOtherDemand(String otherDemand) {
        this.otherDemand = otherDemand;
    }

    public String getNeedPriceCheck() {
        return needPriceCheck;
    }

    public void setNeedPriceCheck(String needPriceCheck) {
        this.needPriceCheck = needPriceCheck;
    }

    public String getIsFacePunch() {
        return isFacePunch;
    }

    public void setIsFacePunch(String isFacePunch) {
        this.isFacePunch = isFacePunch;
    }

    public String getPunchWay() {
        return punchWay;
    }

    public void setPunchWay(String punchWay) {
        this.punchWay = punchWay;
    }

    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }

    public String getRewardLimit() {
        return rewardLimit;
    }

    public void setRewardLimit(String rewardLimit) {
        this.rewardLimit = rewardLimit;
    }

    public String getAutoScheduling() {
        return autoScheduling;
    }

    public void setAutoScheduling(String autoScheduling) {
        this.autoScheduling = autoScheduling;
    }

    public String getEndPunchLimit() {
        return endPunchLimit;
    }

    public void setEndPunchLimit(String endPunchLimit) {
        this.endPunchLimit = endPunchLimit;
    }

    public String getStartPunchLimit() {
        return startPunchLimit;
    }

    public void setStartPunchLimit(String startPunchLimit) {
        this.startPunchLimit = startPunchLimit;
    }

    public String getDeviceLimit() {
        return deviceLimit;
    }

    public void setDeviceLimit(String deviceLimit) {
        this.deviceLimit = deviceLimit;
    }
    /**
     * Declared after the accessors above but behaves like any other field. It stays null until
     * setTaskConfirms is called.
     */
    private List<TaskConfirm> taskConfirms;

    /**
     * Returns the live list, so adding or removing entries through it changes this task. Returns
     * null if the list was never set.
     */
    public List<TaskConfirm> getTaskConfirms() {
        return taskConfirms;
    }

    public void setTaskConfirms(List<TaskConfirm> taskConfirms) {
        this.taskConfirms = taskConfirms;
    }

    public String getThirdPerson() {
        return thirdPerson;
    }

    public void setThirdPerson(String thirdPerson) {
        this.thirdPerson = thirdPerson;
    }

    public String getIsModifyPunch() {
        return isModifyPunch;
    }

    public void setIsModifyPunch(String isModifyPunch) {
        this.isModifyPunch = isModifyPunch;
    }

    /**
     * The status is a string, so a check for the review state compares against "2" as text, not
     * the number 2. Returns null before any status is set.
     */
    public String getProcessStatus() {
        return processStatus;
    }

    /**
     * Assigns any text without checking it against the listed codes 1 to 6.
     */
    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }
}
