// Plain stand-in of the Umeng social SDK for this project (see UMSocialService).
package com.umeng.socialize.controller;

public final class UMServiceFactory {

    private UMServiceFactory() {
    }

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
