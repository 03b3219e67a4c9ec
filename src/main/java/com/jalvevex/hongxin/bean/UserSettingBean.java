/*
 * A plain mutable holder for the login form's remembered values: the constructor fills all three
 * fields, and each setter replaces one of them without any check, so nulls pass through unchanged.
 */
package com.jalvevex.hongxin.bean;

/**
 * Login form settings: the remembered mobile and password.
 */
public class UserSettingBean {
    private String mobile;
    private String password;
    /**
     * This flag is only carried here; nothing in this class reads it to keep or clear the
     * password.
     */
    private boolean rememberPwd;

    public UserSettingBean(String mobile, String password, boolean rememberPwd) {
        this.mobile = mobile;
        this.password = password;
        this.rememberPwd = rememberPwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberPwd() {
        return rememberPwd;
    }

    public void setRememberPwd(boolean rememberPwd) {
        this.rememberPwd = rememberPwd;
    }
}
