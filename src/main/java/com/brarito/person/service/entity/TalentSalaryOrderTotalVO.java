/*
 * Holds one salary order summary for a talent as strings: order identifiers, month, payer, payment
 * way and the amounts that make up the pay. It is Serializable without a declared
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * changes it. The amount getters turn an unset value into "0". The identifier, type and time
 * getters return null.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;

public class TalentSalaryOrderTotalVO implements Serializable {
   /**
    * The amount fields here are strings. The getters below guard only against null, not against
    * non-numeric text.
    */
   private String salary;
    private String punchType;
    /**
     * The payment time is a preformatted string and is not parsed here.
     */
    private String payTime;
    public String getPunchType() {
        return punchType;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    private String mainId;

    private String month;

    /**
     * 工单号 短码
     */
    private String orderNo;

    /**
     * 支付方式：0-自行支付;1-法人支付
     */
    private String payWay;

    /**
     * 总工资
     */
    private String totalSalary;

    /**
     * 发放主体
     */
    private String customerName;

    /**
     * 奖罚，公告发布人才模块传
     */
    private String rewardAndPublish;

    /**
     * 扣费
     */
    private String deduction;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    /**
     * An unset total reads as "0", so a caller that sums or displays it never sees null. Salary,
     * deduction and rewardAndPublish follow the same rule. This class never derives the total from
     * those parts.
     */
    public String getTotalSalary() {
        if(totalSalary ==null){
            return "0";
        }
        return totalSalary;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRewardAndPublish() {
        if(rewardAndPublish == null){
            return "0";
        }
        return rewardAndPublish;
    }

    public void setRewardAndPublish(String rewardAndPublish) {
        this.rewardAndPublish = rewardAndPublish;
    }

    public String getDeduction() {
        if(deduction == null){
            return "0";
        }
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getSalary() {
        if(salary == null){
            return "0";
        }
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
