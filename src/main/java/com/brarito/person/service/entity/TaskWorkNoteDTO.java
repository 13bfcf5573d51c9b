/*
 * Carries the attachments of a work note for one task as strings: a scheduling name plus picture,
 * video and PDF values. Every getter turns null into an empty string, so readers never receive
 * null from this object.
 */
package com.brarito.person.service.entity;

import java.io.Serializable;

public class TaskWorkNoteDTO implements Serializable {
    private String taskId;
    private String schedulingName;
    private String pic;
    private String video;
    private String pdf;

    public String getPdf() {
        if(pdf ==null){
            return "";
        }
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    /**
     * An unset task id reads as "", which cannot be told apart from a task id explicitly set to
     * the empty string.
     */
    public String getTaskId() {
        if(taskId == null){
            return "";
        }
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSchedulingName() {
        if(schedulingName ==null){
            return "";
        }
        return schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    public String getPic() {
        if(pic==null){
            return "";
        }
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo() {
        if(video ==null){
            return "";
        }
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
