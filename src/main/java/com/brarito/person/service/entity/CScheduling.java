/*
 * Holds one scheduling record: customer and task ids, headcount, age and sex constraints, review
 * and process states, the time window, and lists of per-industry settings and special employees.
 * Every numeric or status value is kept as a String, so code that compares or computes must parse
 * or match text itself. Setters store the given list and object references as they are and getters
 * hand the same references back, so a caller that changes a returned list changes this record too.
 * No field is derived from another, and each getter returns null until its setter runs.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 排班
 */
public class CScheduling implements Serializable {
    private String customerId;//客户id
    private String id;
    /**
     * Kept as text; parse it before comparing with schedulingEmpCount or a list size, since as
     * strings "10" sorts before "9".
     */
    private String authorizedNumber;//排班总员工数量
    /**
     * The f and m age bounds are separate pairs, each stored as text; nothing here checks that a
     * lower limit does not exceed its upper limit.
     */
    private String fageUpperLimit;//年龄上限
    private String fageLowerLimit;//年龄下限
    private String mageUpperLimit;//年龄上限
    private String mageLowerLimit;//年龄下限
    private String sexRate;//雌雄限制
    private String sexLimt;//雌雄限制
    /**
     * needConfirm has no default; its getter returns null when the source did not supply it.
     */
    private String needConfirm;

    private String schedulingWorkHoursSum;//排班小时数
    /**
     * schedulingSettingVOList and settings (below) are two separate lists of the same setting
     * type; writing one does not update the other.
     */
    private List<CSchuedlingSetting> schedulingSettingVOList;//排班与雇员关系

    /**
     * Codes are strings, so test approval with "20".equals(...); a numeric comparison needs
     * parsing first.
     */
    private String priceCheckStatus;//审核结果 0驳回 10待审核 20审核通过 30支付中  40 已支付  60预约审核通过  65 预约审核驳回  70 预约修改
    private String settleCheckStatus;//审核结果 0驳回 10待审核 20审核通过（结算审核）
    private String schedulingEmpCount;
    private String schedulingPunchCount;
    private String schedulingName;
    private String schedulingId;
    /**
     * workStartTimeMin and workEndTimeMax are set from outside rather than computed from the
     * settings lists, so they can go stale if those lists change after being set.
     */
    private String workStartTimeMin;
    private String workEndTimeMax;
    /**
     * processStatus is stored apart from the two review statuses, and nothing in this class keeps
     * them consistent.
     */
    private String processStatus; //30:新增申请 40:变更排班 50:排班损益 60:排班结算 70:全部提交结束 80 终止
    private String settleCheckFailReason;//结算审核的审核驳回原因
    private String priceCheckFailReason;//定价阶段审核驳回原因

    private String actuallyPieceSize;//实际用工量
    /**
     * Both null and an empty list are possible here, since nothing initialises it.
     */
    private List<TalentW> specialTalentList;//特别员工
    private String schedulingDate;
    private String startTime;
    private String endTime;

    private String punchWay;

    /**
     * Holds ids of employees removed in a change; CSchuedlingSetting has its own field of the same
     * name, and the two are not linked.
     */
    private List<String> delSchedulingEmps;

    /**
     * taskInfo and taskId are separate; setting one does not fill the other.
     */
    private TaskInfoW taskInfo;//实际用工

    private String taskId;
    private List<CSchuedlingSetting> settings;

    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }

    public String getActuallyPieceSize() {
        return actuallyPieceSize;
    }

    public void setActuallyPieceSize(String actuallyPieceSize) {
        this.actuallyPieceSize = actuallyPieceSize;
    }

    public List<TalentW> getSpecialTalentList() {
        return specialTalentList;
    }

    public void setSpecialTalentList(List<TalentW> specialTalentList) {
        this.specialTalentList = specialTalentList;
    }

    public String getPriceCheckStatus() {
        return priceCheckStatus;
    }

    public void setPriceCheckStatus(String priceCheckStatus) {
        this.priceCheckStatus = priceCheckStatus;
    }

    public TaskInfoW getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoW taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * Returns the stored list itself, or null; check for null before iterating.
     */
    public List<String> getDelSchedulingEmps() {
        return delSchedulingEmps;
    }

    public void setDelSchedulingEmps(List<String> delSchedulingEmps) {
        this.delSchedulingEmps = delSchedulingEmps;
    }

    public String getPunchWay() {
        return punchWay;
    }

    public void setPunchWay(String punchWay) {
        this.punchWay = punchWay;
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
       return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorizedNumber() {
        return authorizedNumber;
    }

    public void setAuthorizedNumber(String authorizedNumber) {
        this.authorizedNumber = authorizedNumber;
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




    public String getSchedulingWorkHoursSum() {
        return schedulingWorkHoursSum;
    }

    public void setSchedulingWorkHoursSum(String schedulingWorkHoursSum) {
        this.schedulingWorkHoursSum = schedulingWorkHoursSum;
    }

    public List<CSchuedlingSetting> getSchedulingSettingVOList() {
        return schedulingSettingVOList;
    }

    public void setSchedulingSettingVOList(List<CSchuedlingSetting> schedulingSettingVOList) {
        this.schedulingSettingVOList = schedulingSettingVOList;
    }

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getPriceCheckFailReason() {
        return priceCheckFailReason;
    }

    public void setPriceCheckFailReason(String priceCheckFailReason) {
        this.priceCheckFailReason = priceCheckFailReason;
    }

    public String getSettleCheckStatus() {
        return settleCheckStatus;
    }

    public void setSettleCheckStatus(String settleCheckStatus) {
        this.settleCheckStatus = settleCheckStatus;
    }

    public String getSettleCheckFailReason() {
        return settleCheckFailReason;
    }

    public void setSettleCheckFailReason(String settleCheckFailReason) {
        this.settleCheckFailReason = settleCheckFailReason;
    }

    public String getSchedulingEmpCount() {
        return schedulingEmpCount;
    }

    public void setSchedulingEmpCount(String schedulingEmpCount) {
        this.schedulingEmpCount = schedulingEmpCount;
    }

    public String getSchedulingPunchCount() {
        return schedulingPunchCount;
    }

    public void setSchedulingPunchCount(String schedulingPunchCount) {
        this.schedulingPunchCount = schedulingPunchCount;
    }

    public String getWorkStartTimeMin() {
        return workStartTimeMin;
    }

    public void setWorkStartTimeMin(String workStartTimeMin) {
        this.workStartTimeMin = workStartTimeMin;
    }

    public String getWorkEndTimeMax() {
        return workEndTimeMax;
    }

    public void setWorkEndTimeMax(String workEndTimeMax) {
        this.workEndTimeMax = workEndTimeMax;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<CSchuedlingSetting> getSettings() {
        return settings;
    }

    public void setSettings(List<CSchuedlingSetting> settings) {
        this.settings = settings;
    }
}
