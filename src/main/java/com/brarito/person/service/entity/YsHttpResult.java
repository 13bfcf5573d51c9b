package com.brarito.person.service.entity;

/**
 * Envelope of the open face-analysis service responses: code, msg and data. Code 200 marks
 * success (the service may send it as the string "200", which Gson reads as the number).
 */
public class YsHttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
