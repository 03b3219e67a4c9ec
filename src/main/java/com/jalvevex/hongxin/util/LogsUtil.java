package com.jalvevex.hongxin.util;

import android.util.Log;

/**
 * Log output of the app, one tag per kind of message.
 */
public class LogsUtil {

    /**
     * The separate tags HX_API, HX_ERROR and HX_NORMAL let logcat filter each kind apart.
     */
    public static void api(String msg) {
        Log.i("HX_API", msg);
    }

    public static void error(String msg) {
        Log.e("HX_ERROR", msg);
    }

    public static void normal(String msg) {
        Log.d("HX_NORMAL", msg);
    }
}
