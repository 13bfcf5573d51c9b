/*
 * Pairs a message with a similarity value, both held as strings.
 */
package com.brarito.person.service.entity;

public class CCPVO {
    private String msg;
    private String similar;

    public String getMsg() {
        if(msg==null){
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unlike getMsg, an unset value falls back to "0" rather than an empty string, so it can still
     * be parsed as a number.
     */
    public String getSimilar() {
        if(similar==null){
            return "0";
        }
        return similar;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }
}
