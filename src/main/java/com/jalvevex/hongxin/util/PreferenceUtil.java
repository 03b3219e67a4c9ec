/*
 * Reads and writes booleans and strings in one private preferences file, hongxin_config, opened
 * from the given context on each call. Writes use apply, so they change the in-memory values at
 * once and reach disk in the background.
 */
package com.jalvevex.hongxin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags and cached texts kept in the app's settings file.
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "hongxin_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSharePreference(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBooleanSharePreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removing the key makes later reads fall back to the caller's default.
     */
    public static void clearBooleanSharePreference(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    public static String getGoodsCategoryPreference(Context context, String key) {
        // A missing key reads as the empty string rather than null.
        return getPreferences(context).getString(key, "");
    }

    public static void putSharePreference(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
