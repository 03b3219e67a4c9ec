/*
 * Checks and requests runtime permissions against one activity that the constructor stores
 * statically, so a PermissionUtils must be built before any static request method runs. Both
 * public request methods go through request. It collects the permissions not yet granted and asks
 * for only those. The user's answer arrives later in that activity's permission callback, under
 * the given request code. getAppDetailSettingIntent opens this app's system details page, where
 * permissions can be granted by hand.
 */
package com.jalvevex.hongxin.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the screen given to the constructor.
 */
public class PermissionUtils {

    /**
     * Shared by every call. Each new PermissionUtils replaces it, so requests go to the most
     * recently constructed activity.
     */
    private static Activity mActivity;

    private static final String[] APP_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    public PermissionUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * True when the storage can be read and written; otherwise asks for it and returns false.
     */
    public static boolean requestReadSDCardPermissions(int requestCode) {
        return request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * Asks for the app's permissions that are not granted yet.
     */
    public static void needPermission(int requestCode) {
        request(APP_PERMISSIONS, requestCode);
    }

    /**
     * Returns true without asking when nothing is missing. For example, with both storage
     * permissions granted but camera and location not, needPermission requests just those two and
     * returns false.
     */
    private static boolean request(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        mActivity.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
        return false;
    }

    //打开应用详情设置页
    public static void getAppDetailSettingIntent(Context context) {
        // The package URI built from this app's package name selects its details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
