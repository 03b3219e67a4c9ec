/*
 * Saves the chat login's account and token in a private preferences file named NimChat, reached
 * through DemoCache's context. DemoCache.setContext must have run before any call.
 */
package com.jalvevex.hongxin.netease_nim_chat.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvevex.hongxin.netease_nim_chat.DemoCache;

/**
 * The chat account and token of the last login.
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    private static void saveString(String key, String value) {
        // apply writes asynchronously: a read right after it sees the new value in memory, while
        // the disk write may still be pending.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("NimChat", Context.MODE_PRIVATE);
    }
}
