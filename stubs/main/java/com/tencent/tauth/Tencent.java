// Plain stand-in of the QQ sign-in SDK for this project: QQ sign-in can't be had here, so a login
// reports an error to its listener on the main thread and no session is ever valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final int ERROR_UNAVAILABLE = -1;

    private String accessToken;
    private String expiresIn;
    private String openId;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ sign-in is not available here", null));
            }
        });
        return ERROR_UNAVAILABLE;
    }

    /**
     * Stays false even after setAccessToken, unlike the QQ SDK with an unexpired token.
     */
    public boolean isSessionValid() {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
