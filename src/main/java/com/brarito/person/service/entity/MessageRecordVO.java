/*
 * Message record held for display: creation time, type, read status, content and redirect details,
 * all as text. Every getter turns null into an empty string, and getDisplayMsgType maps the type
 * code to a bracketed label.
 */
package com.brarito.person.service.entity;

public class MessageRecordVO {
    private String createdAt;
    private String msgType;
    //1 系统通知，2营销活动，3预留

    public String getDisplayMsgType() {
        String type;
        // Switching on getMsgType rather than the field matters: a null msgType becomes "" and
        // falls to default instead of throwing a NullPointerException in the string switch.
        switch (getMsgType()) {
            // Codes "1", "2" and "3" give the bracketed labels, for example "2" yields 【营销活动】; any
            // other code gives an empty label.
            case "1":
                type = "【系统通知】";
                break;
            case "2":
                type = "【营销活动】";
                break;
            case "3":
                type = "【备用类型】";
                break;
            default:
                type = "";
                break;

        }
        return type;
    }

    private String readStatus;
    private String content;
    private String redirectType;

    private String redirectParams;
    private String redirectUrl;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRedirectParams() {
        return redirectParams == null ? "" : redirectParams;
    }

    public void setRedirectParams(String redirectParams) {
        this.redirectParams = redirectParams;
    }

    public String getReadStatus() {
        return readStatus == null ? "" : readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getMsgType() {
        return msgType == null ? "" : msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getRedirectType() {
        return redirectType == null ? "" : redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl == null ? "" : redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
