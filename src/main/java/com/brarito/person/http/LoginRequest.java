package com.brarito.person.http;

/**
 * Login input: loginName and pwd for the password login, mobile and code for the SMS code login.
 */
public class LoginRequest {
    /**
     * One class serves both logins. The pair the current login does not use stays null, and no
     * field is validated here.
     */
    private String loginName;
    private String pwd;
    private String mobile;
    private String code;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
