package com.brarito.person.service.entity;

/**
 * Envelope of every backend response: a result code, a message and the payload. Code 200 marks
 * success; any other code is a failure whose text is in msg.
 */
public class HttpResult<T> {

    /**
     * Primitive, so a response without a code reads as 0 and counts as a failure.
     */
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
        // Only exactly 200 counts as success; any other 2xx code is a failure here.
        return code == 200;
    }

    /**
     * The text of a failed result; it is the msg field of the response.
     */
    public String getErrorMsg() {
        return msg;
    }
}
