/*
 * Holds the outcome of a face check: a liveness flag, a status code and a message. Each getter
 * returns an empty string instead of null, so a missing status never equals "0" and is not read as
 * success.
 */
package com.brarito.person.service.entity;

/**
 * 人脸检测返回结果
 */
public class FaceCompareVO {

    private String isAlive;//是否活体,0否,1是
    private String status;//状态码 0成功,1调用接口成功,但是结果判定失败,2接口调用失败
    private String message;

    public String getIsAlive() {
        if(isAlive==null){
            return "";
        }
        return isAlive;
    }

    public void setIsAlive(String isAlive) {
        this.isAlive = isAlive;
    }

    public String getStatus() {
        if(status==null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        if(message==null){
            return "";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
