package com.brarito.person.service.entity;

/**
 * The logged-in account as returned by baseInfo and kept in preferences as JSON. talentId is
 * empty until the account has a talent (real-name) record, which talent then holds.
 */
public class User {

    /**
     * Boxed Long, so it is null when absent, and unboxing it without a check throws.
     */
    private Long userId;
    private String loginName;
    private String mobile;
    private String avatar;
    private int hasPwd; // 1 已设置密码
    /**
     * A primitive boolean, so it reads as false when not set.
     */
    private boolean hasBindingWechat;
    /**
     * Check talentId before reading talent; talent stays null until a real-name record exists.
     */
    private String talentId;
    private TalentW talent;

    public Long getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }

    public boolean isHasBindingWechat() {
        return hasBindingWechat;
    }

    public String getTalentId() {
        return talentId;
    }

    public TalentW getTalent() {
        return talent;
    }
}
