/*
 * Holds one scheduled shift or calendar day for a worker: task and customer ids, shift and punch
 * times, location, punch rules, pay display, and the lists of punches and rewards, mostly as raw
 * strings from the server. Getters follow two conventions. Some map null to a default: "" for
 * most, "0" for the punch limits and "0.0" for coordinates. The rest return the field as is, so
 * null can still reach callers there. A few getters derive values: getServerCustomerId falls back
 * to customerId, getDisplaySalaryStr hides zero amounts unless isNeedSettle is "1", and
 * getDisplayWorkingPlace substitutes a fixed label for an empty place.
 */
package com.brarito.person.service.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can be written whole with Java serialization; every field is a
 * String or a List, and none is transient.
 */
public class TalentCalenderDetail implements Serializable {

    /**
     * punches : []
     * calenderPunchVOList : []
     * calenderRewardsVOList : []
     * schedulingId : 6903630982652733440
     * customerId : 7
     * customerName :
     * schedulingName :
     * schedulingDate : 2018-09-25
     * taskId : 6903394656747598857
     * taskName :
     * taskType : 5
     * workStartTime : 19:50:03
     * workingPlace :
     * latitude : 27.680067
     * longitude : 112.172707
     * punchWay : 1,2
     * punchDevice : 2
     * punchRange : 20
     * industry : TA
     * industryName : 广播影视/艺术传播
     * workEndTime : 19:50:04
     * salary : 0.0
     * endWorkType : 2
     * startTimeSet : 07:00:00
     * endTimeSet : 11:00:00
     * schedulingProcessStatus : 2
     * canEndWorkTimeSet : 07:00:00
     * salaryStr :
     * isFacePunch : 0
     * isNeedSettle : 0
     * startPunchLimit : 10
     * endPunchLimit : 10
     */

    private String schedulingId;
    private String customerId;
    private String customerName;
    private String schedulingName;
    private String recCustomerId;
    private String schedulingDate; // 排班日期 ，跟CREATED_AT字段一样是yyyy-MM-dd HH:mm:ss格式
    /**
     * Ids such as the sample 6903394656747598857 are kept as strings, which keeps every digit; a
     * double is exact only up to 2^53 and would round them.
     */
    private String taskId;
    private String taskName;
    /**
     * A string code, not an int; getTaskType passes null through when the server omits it.
     */
    private String taskType; // 任务类型：0短日 1短时 2长日 3长时 4人才兼职 5计件兼职
    private String workingPlace; // 上班地点
    private String latitude; // 纬度
    private String longitude; // 经度
    /**
     * The sample "1,2" shows that several codes can arrive together in one string; the getter
     * returns it unchanged, so any split or match is left to callers.
     */
    private String punchWay; // 打卡方式，1  贴身， 2 扫码，  3  扫码贴身 ==3 主要用来判断是贴身打卡还是二维码打卡
    private String punchDevice; // 打卡设备， 扫码， 点击链接，
    /**
     * A distance held as text (sample "20"); no default is applied, so a null value reaches
     * whoever parses it.
     */
    private String punchRange; // 打卡范围， 多少米能打卡
    private String industry; // 行业
    private String industryName; // 行业名称
    private String workStartTime; // 上班时间
    private String workEndTime; // 下班时间
    private String salary; // 金额数字
    private String endWorkType; // 结束打卡  0必须结束打卡 2 不能结束打卡
    private String startTimeSet; // 上班时间: 00:00:00或者10:00:00
    private String endTimeSet; // 下班时间
    private String schedulingProcessStatus;
    private String canEndWorkTimeSet;
    private String salaryStr;   //薪酬显示工价：例：30元/天，按字段型展示，不需解析格式，页面直接显示
    private String isFacePunch; // 1面部打卡  0不用面部打卡
    /**
     * Read by getDisplaySalaryStr, where only the exact string "1" keeps a zero salary string
     * visible.
     */
    private String isNeedSettle;  //1显示  0不显示， 是否需要显示薪酬，即计时工时的薪酬统计
    //不显示后，页面结算金额以"无"来显示，工价显示“0元”；
    private String createdAt;
    private String customerFullName; // 返回公司全称
    private String attributeId;
    private String punchType;
    private String enableMultiPunch;
    private String punchTimeManageSwitch;
    private String schedulingEmpId;
    //     起始打卡时间前 x分钟
    private String startPunchLimit;
    //        结束打卡时间后 x分钟
    private String endPunchLimit;
    private String serverCustomerId; // 为空时使用customerId
    private String endPunchRange; // 允许去上班的距离
    private String endWorkTimeSet; // 下班允许早退。  0表示打卡不允许早退，1  允许

    /**
     * None of the three lists is initialised here, so each stays null until set, and the getters
     * return the same reference with no copy. For serialization to succeed, the list instances and
     * their CalenderPunch and CalenderRewards elements must be serializable too.
     */
    private List<CalenderPunch> punches;
    private List<CalenderPunch> calenderPunchVOList;
    private List<CalenderRewards> calenderRewardsVOList;


    /**
     * Maps null to "" so the codes in the field comment can be compared directly; the field itself
     * is declared just below the setter, which Java allows.
     */
    public String getCanEndWorkType() {
        return canEndWorkType == null ? "" : canEndWorkType;
    }

    public void setCanEndWorkType(String canEndWorkType) {
        this.canEndWorkType = canEndWorkType;
    }

    private String canEndWorkType; // 打卡上班风险审批  1  进入风算， 0 不走风险审批，  2  风险识别 是否可以打卡上班

    public String getCanEndWorkTimeSet() {
        return canEndWorkTimeSet == null ? "" : canEndWorkTimeSet;
    }

    public void setCanEndWorkTimeSet(String canEndWorkTimeSet) {
        this.canEndWorkTimeSet = canEndWorkTimeSet;
    }

    public String getEndWorkTimeSet() {
        return endWorkTimeSet == null ? "" : endWorkTimeSet;
    }

    public void setEndWorkTimeSet(String endWorkTimeSet) {
        this.endWorkTimeSet = endWorkTimeSet;
    }

    public String getAttributeId() {
        return attributeId == null ? "" : attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getPunchDevice() {
        return punchDevice == null ? "" : punchDevice;
    }

    public void setPunchDevice(String punchDevice) {
        this.punchDevice = punchDevice;
    }

    public String getCustomerFullName() {
        return customerFullName == null ? "" : customerFullName;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    /**
     * Null becomes "" here, while getSchedulingDate returns its field raw, even though the field
     * comment gives both the same yyyy-MM-dd HH:mm:ss form.
     */
    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so serverCustomerId "" with customerId "7" gives
     * "7", while serverCustomerId "12" gives "12". If both are unset, the result is customerId's
     * null.
     */
    public String getServerCustomerId() {
        return TextUtils.isEmpty(serverCustomerId) ? customerId : serverCustomerId;
    }

    public void setServerCustomerId(String serverCustomerId) {
        this.serverCustomerId = serverCustomerId;
    }

    public String getEndPunchRange() {
        return endPunchRange == null ? "" : endPunchRange;
    }

    public void setEndPunchRange(String endPunchRange) {
        this.endPunchRange = endPunchRange;
    }

    /**
     * Defaults to "0" rather than "", so a missing limit parses as zero minutes. Only null is
     * replaced: an empty string passes through, and the sample value "10" comes back as "10".
     */
    public String getStartPunchLimit() {
        return startPunchLimit == null ? "0" : startPunchLimit;
    }

    public void setStartPunchLimit(String startPunchLimit) {
        this.startPunchLimit = startPunchLimit;
    }

    /**
     * Same rule as getStartPunchLimit: null becomes "0", and anything else is returned as sent.
     */
    public String getEndPunchLimit() {
        return endPunchLimit == null ? "0" : endPunchLimit;
    }

    public void setEndPunchLimit(String endPunchLimit) {
        this.endPunchLimit = endPunchLimit;
    }


    /**
     * Null becomes "", which getDisplaySalaryStr treats as not settled.
     */
    public String getIsNeedSettle() {
        return isNeedSettle == null ? "" : isNeedSettle;
    }

    public void setIsNeedSettle(String isNeedSettle) {
        this.isNeedSettle = isNeedSettle;
    }

    public String getSalaryStr() {
        return salaryStr == null ? "" : salaryStr;
    }

    public void setSalaryStr(String salaryStr) {
        this.salaryStr = salaryStr;
    }

    /**
     * Any value other than "1" counts as not settled, and an empty value counts as not settled
     * too. In that case a salary string whose amount is zero, such as "0元/天", is shown as "无",
     * while a non-zero amount such as "10元/天" is kept. When the value is "1", the
     * raw string is always returned.
     */
    public String getDisplaySalaryStr() {
        if (!"1".equals(getIsNeedSettle())) {
            // 隐藏0元的金额
            if (getSalaryStr().matches("0+(\\.0+)?元.*")) {
                return "无";
            }
        }
        // Reached when isNeedSettle is "1" or the amount is not zero; the result may be "", since
        // getSalaryStr never returns null.
        return getSalaryStr();
    }

    public String getRecCustomerId() {
        return recCustomerId;
    }

    public void setRecCustomerId(String recCustomerId) {
        this.recCustomerId = recCustomerId;
    }

    public String getEnableMultiPunch() {
        return enableMultiPunch;
    }

    public void setEnableMultiPunch(String enableMultiPunch) {
        this.enableMultiPunch = enableMultiPunch;
    }

    public String getPunchTimeManageSwitch() {
        return punchTimeManageSwitch;
    }

    public void setPunchTimeManageSwitch(String punchTimeManageSwitch) {
        this.punchTimeManageSwitch = punchTimeManageSwitch;
    }

    public String getSchedulingEmpId() {
        return schedulingEmpId;
    }

    public void setSchedulingEmpId(String schedulingEmpId) {
        this.schedulingEmpId = schedulingEmpId;
    }

    public List<CalenderPunch> getPunches() {
        return punches;
    }

    public void setPunches(List<CalenderPunch> punches) {
        this.punches = punches;
    }

    public String getIsFacePunch() {
        return isFacePunch;
    }

    public void setIsFacePunch(String isFacePunch) {
        this.isFacePunch = isFacePunch;
    }

    /**
     * getSettlementType applies no default of its own and returns null when the server omits the
     * field; the same holds for sex below.
     */
    private String settlementType; // 结算类型：0： 计时 1： 计件 ， 默认是0
    private String sex; // 兼职工性别：0：男， 1 ： 女  ；如果是长线 或者是任务配置了限性别，详情返回该字段， 任务没有配置不返回

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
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

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getWorkingPlace() {
        return workingPlace;
    }

    public void setWorkingPlace(String workingPlace) {
        this.workingPlace = workingPlace;
    }

    /**
     * TextUtils.isEmpty catches both null and "", so either yields the fixed "任务地点不限" label
     * instead of a blank place; getWorkingPlace above keeps the raw value.
     */
    public String getDisplayWorkingPlace() {
        if (TextUtils.isEmpty(workingPlace)) {
            return "任务地点不限";
        }
        return workingPlace;
    }

    /**
     * A missing longitude reads as "0.0", so it parses to a number without a null check; an empty
     * string is not replaced.
     */
    public String getLongitude() {
        return longitude == null ? "0.0" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same rule as getLongitude: only null becomes "0.0".
     */
    public String getLatitude() {
        return latitude == null ? "0.0" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPunchWay() {
        return punchWay;
    }

    public void setPunchWay(String punchWay) {
        this.punchWay = punchWay;
    }

    public String getPunchType() {
        return punchType;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    public String getPunchRange() {
        return punchRange;
    }

    public void setPunchRange(String punchRange) {
        this.punchRange = punchRange;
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

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getStartTimeSet() {
        return startTimeSet;
    }

    public void setStartTimeSet(String startTimeSet) {
        this.startTimeSet = startTimeSet;
    }

    public String getEndTimeSet() {
        return endTimeSet;
    }

    public void setEndTimeSet(String endTimeSet) {
        this.endTimeSet = endTimeSet;
    }


    public String getSchedulingProcessStatus() {
        return schedulingProcessStatus;
    }

    public void setSchedulingProcessStatus(String schedulingProcessStatus) {
        this.schedulingProcessStatus = schedulingProcessStatus;
    }


    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }


    public List<CalenderPunch> getCalenderPunchVOList() {
        return calenderPunchVOList;
    }

    public void setCalenderPunchVOList(List<CalenderPunch> calenderPunchVOList) {
        this.calenderPunchVOList = calenderPunchVOList;
    }

    public List<CalenderRewards> getCalenderRewardsVOList() {
        return calenderRewardsVOList;
    }

    public void setCalenderRewardsVOList(List<CalenderRewards> calenderRewardsVOList) {
        this.calenderRewardsVOList = calenderRewardsVOList;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    /**
     * calendarDate : 2019-01-19
     */

    /**
     * 日历详情除值外其他字段：
     * 日历字段：calendarDate   yyyy-MM-dd
     * 是否有打卡 ：hasScheduling    0没有，1有  +
     * 排班日期： schedulingDate  2019-01-19 00:00:00  +
     * 任务id：taskId   +
     * 任务名称：taskName   +
     * 任务类型，默认0： taskType   +
     * 工作地点：workingPlace  +
     * 打卡方式，1贴身，2扫码：punchWay  +
     * 打卡范围距离：punchRange  +
     * 签到时间 ：workStartTime    +
     * 签退时间：workEndTime  +
     * 上班时间：startTimeSet  并集
     * 下班时间：endTimeSet    天字型日历现在是只取这个字段
     * 旗标：canEndWorkType     1，选旗标，0不选
     * 是否允许打卡：canEndWorkType   并集
     * 允许打卡时间：canEndWorkTimeSet  +
     * 在几点签退：endWorkTimeSet   +
     */


    private String calendarDate;
    /**
     * Both this field and calendarDate are returned raw, so a response that leaves them out yields
     * null.
     */
    private String hasScheduling;

    public String getCalendarDate() {
        return calendarDate;
    }

    public void setCalendarDate(String calendarDate) {
        this.calendarDate = calendarDate;
    }

    public String getHasScheduling() {
        return hasScheduling;
    }

    public void setHasScheduling(String hasScheduling) {
        this.hasScheduling = hasScheduling;
    }
}
