package com.brarito.person.service.entity;

/**
 * An application to join a scheduling by code; status 1 is still applying.
 */
public class SchedulingCodeApply {

    private String schedulingName;
    private String schedulingDate;
    /**
     * A string code; compare it with "1" as text to detect a pending application.
     */
    private String status;

    public String getSchedulingName() {
        return schedulingName;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public String getStatus() {
        return status;
    }
}
