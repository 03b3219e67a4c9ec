package com.jalvevex.hongxin.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; the three-argument form takes the Toast duration.
 */
public class ToastUtil {

    public static void DisplayToast(Context context, String msg) {
        DisplayToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Toast.makeText needs a thread with a looper, normally the main thread.
     */
    public static void DisplayToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
