// Plain stand-in of the Umeng social SDK for this project: its log hands on to android.util.Log.
package com.umeng.socialize.utils;

public final class Log {

    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
