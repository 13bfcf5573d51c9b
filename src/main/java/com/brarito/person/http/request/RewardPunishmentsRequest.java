/*
 * Request for a page of reward and punishment records, filtered by status, month and type, with
 * identifiers for a deduction, an order, a task and a scheduling date. It inherits its paging
 * fields from PageRequest.
 */
package com.brarito.person.http.request;

public class RewardPunishmentsRequest extends PageRequest{

    private String status;
    private String month;
    private String type;

    /**
     * Returns "" instead of null; the other getters here return null when a field is unset.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * These identifier fields are plain strings with no defaults, so each stays null until its
     * setter runs.
     */
    private String deductionId;
    private String rewardAndPublishId;
    private String orderId;
    private String schedulingDate;
    private String taskId;

    public String getDeductionId() {
        return deductionId;
    }

    public void setDeductionId(String deductionId) {
        this.deductionId = deductionId;
    }

    public String getRewardAndPublishId() {
        return rewardAndPublishId;
    }

    public void setRewardAndPublishId(String rewardAndPublishId) {
        this.rewardAndPublishId = rewardAndPublishId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
