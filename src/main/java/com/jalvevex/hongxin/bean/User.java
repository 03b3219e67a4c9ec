/*
 * Keeps eleven account values as strings, all passed to a single constructor in a fixed order.
 * Swapping two arguments still compiles, because every parameter is a String. Every field has a
 * setter, but only id, type, nick, image, token and freight have getters.
 */
package com.jalvevex.hongxin.bean;

/**
 * The signed-in user, kept in the preferences.
 */
public class User {
    private String mId;
    private String mMobile;
    private String mType;
    private String mNick;
    private String mMessage;
    private String mImage;
    private String mToken;
    private String mCode;
    private String mRole;
    private String mLevel;
    /**
     * Text, so a caller parses it before using it in any sum.
     */
    private String mFreight;

    /**
     * The order is id, mobile, type, nick, message, image, token, code, role, level, freight; e.g.
     * a caller with no message yet passes null in the fifth slot.
     */
    public User(String mId, String mMobile, String mType, String mNick, String mMessage, String mImage, String mToken, String mCode, String mRole, String mLevel, String mFreight) {
        this.mId = mId;
        this.mMobile = mMobile;
        this.mType = mType;
        this.mNick = mNick;
        this.mMessage = mMessage;
        this.mImage = mImage;
        this.mToken = mToken;
        this.mCode = mCode;
        this.mRole = mRole;
        this.mLevel = mLevel;
        this.mFreight = mFreight;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setmMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmNick() {
        return mNick;
    }

    public void setmNick(String mNick) {
        this.mNick = mNick;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public String getmToken() {
        return mToken;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setmCode(String mCode) {
        this.mCode = mCode;
    }

    public void setmRole(String mRole) {
        this.mRole = mRole;
    }

    public void setmLevel(String mLevel) {
        this.mLevel = mLevel;
    }

    public String getmFreight() {
        return mFreight;
    }

    public void setmFreight(String mFreight) {
        this.mFreight = mFreight;
    }
}
