/*
 * Each getInstance call builds a new wrapper over the same hongxin_user preferences file, so all
 * instances see the same data. Values go through Gson: put serializes an object to JSON under its
 * key, and get parses it back into the requested class. A key never written, or removed, reads as
 * null.
 */
package com.jalvevex.hongxin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalvevex.hongxin.bean.AddressBean;
import com.jalvevex.hongxin.bean.Area;
import com.jalvevex.hongxin.bean.AreaLimited;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.bean.UserSettingBean;

/**
 * Stores the signed-in user, the login settings, the default address and the located area, each
 * as JSON under its own key.
 */
public class SharePreferenceUtils {

    private static final String PREFERENCE_NAME = "hongxin_user";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_SETTING = "user_setting";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_AREA = "area";
    private static final String KEY_AREA_LIMITED = "area_limited";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SharePreferenceUtils(Context context) {
        // Only the application context is kept, so passing an activity leaves no reference to it
        // here.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static SharePreferenceUtils getInstance(Context context) {
        return new SharePreferenceUtils(context);
    }

    /**
     * An absent key returns null without calling Gson. A stored text that Gson cannot parse as the
     * type throws.
     */
    private <T> T get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * Gson writes a null value as the text null, which get parses back to null.
     */
    private void put(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    public User getUser() {
        return get(KEY_USER, User.class);
    }

    public void saveUser(User user) {
        put(KEY_USER, user);
    }

    public void clearUser() {
        // Removing the key, rather than saving null, makes getUser return null straight from the
        // absent key.
        preferences.edit().remove(KEY_USER).apply();
    }

    public UserSettingBean getUserSetting() {
        return get(KEY_USER_SETTING, UserSettingBean.class);
    }

    public void saveUserSetting(UserSettingBean setting) {
        put(KEY_USER_SETTING, setting);
    }

    public AddressBean.DataEntity.DatasEntity getAddress() {
        return get(KEY_ADDRESS, AddressBean.DataEntity.DatasEntity.class);
    }

    public void clearAddress() {
        preferences.edit().remove(KEY_ADDRESS).apply();
    }

    public Area getArea() {
        return get(KEY_AREA, Area.class);
    }

    public void saveArea(Area area) {
        put(KEY_AREA, area);
    }

    public void saveAreaLimited(AreaLimited areaLimited) {
        put(KEY_AREA_LIMITED, areaLimited);
    }
}
