/*
 * Holds one contact's name and phone number as free text; no format check or normalisation is done
 * here.
 */
package com.jalvevex.hongxin.bean;

/**
 * A name and number from the phone's contacts.
 */
public class ContactInfo {
    private String userName;
    private String mobilePhone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
