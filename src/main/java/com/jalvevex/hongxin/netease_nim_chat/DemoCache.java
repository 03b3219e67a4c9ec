/*
 * Holds the chat module's static state for the whole process: the application context that
 * Preferences reads, the signed-in account, and one notification config created on first request.
 */
package com.jalvevex.hongxin.netease_nim_chat;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The chat part's process-wide state: the application context and the signed-in account.
 */
public class DemoCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so an activity handed in is
        // not held for the process lifetime. A null argument throws here.
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    //默认的消息提醒配置
    public static StatusBarNotificationConfig getNotificationConfig() {
        // The config is created with its default constructor only once and then shared, so changes
        // made to the returned object are seen by later callers.
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
        }
        return notificationConfig;
    }
}
