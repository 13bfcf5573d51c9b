/*
 * Describes one industry line within a schedule: industry code and name, working window, how the
 * end of work is judged, unit price, review status, and the assigned employees. Equality and
 * hashing use only the industry code and name, so two settings for the same industry count as
 * equal even when their times, price or staff differ. The same pair feeds the pop-list interface,
 * so a selection list shows industryName and reports industry as the id.
 */
package com.brarito.person.service.entity;

import com.brarito.person.interfaces.IPopListItem;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CSchuedlingSetting implements Serializable, IPopListItem {
    private String id;
    private String industry;//排班-行业
    private String industryName;//排班-行业,名字冗余
    private String endWorkType;//结束打卡条件  1：时长  2：时间
    private String workStartTime;//排班开始时间
    private String workEndTime;//排班结束时间
    private String salary;//排班单价
    private String status;//65.已退回（该排班被审核岗退回，且不能重新提交）70.变更中（进过变更流程且没有走到最后一步的标记）80.终止（该排班走到终止流程后的最终状态）10.草稿 20.待收费  30.已收费  40.待确认 50.已确认
    private List<TalentW> empList;


    //变更使用的属性
    private List<String> delSchedulingEmps;//删除的员工
    /**
     * Used during changes together with delSchedulingEmps; it is a separate list from empList, and
     * nothing copies entries between them.
     */
    private List<TalentW> empWithPunchVOList;


    private String startTimeSet;

    private String endTimeSet;

    public String getStartTimeSet() {
        return startTimeSet;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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


    public List<String> getDelSchedulingEmps() {
        return delSchedulingEmps;
    }

    public void setDelSchedulingEmps(List<String> delSchedulingEmps) {
        this.delSchedulingEmps = delSchedulingEmps;
    }


    public List<TalentW> getEmpWithPunchVOList() {
        return empWithPunchVOList;
    }

    public void setEmpWithPunchVOList(List<TalentW> empWithPunchVOList) {
        this.empWithPunchVOList = empWithPunchVOList;
    }

    /**
     * Because times, salary and employees are ignored, a HashSet or list.contains treats a second
     * setting for an industry already present as a duplicate, and a HashSet keeps whichever was
     * added first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CSchuedlingSetting that = (CSchuedlingSetting) o;
        return Objects.equals(industry, that.industry) &&
                Objects.equals(industryName, that.industryName);
    }

    /**
     * Hashes the same two fields as equals so equal objects share a hash; changing either field
     * after insertion into a hashed collection leaves the entry filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(industry, industryName);
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TalentW> getEmpList() {
        return empList;
    }

    public void setEmpList(List<TalentW> empList) {
        this.empList = empList;
    }

    /**
     * Returns null when industryName is unset; there is no empty-string fallback here.
     */
    @Override
    public String getPopListItemName() {
        return industryName;
    }

    @Override
    public String getPopListItemId() {
        return industry;
    }
}
