// Small stand-in replacement of okhttputils for this project (written from its callers):
// the requests run through one shared okhttp3 client, the callbacks come on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient sClient;
    private static Handler sDelivery;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** Hands the callbacks over to the Android main thread. */
    public static synchronized Handler getDelivery() {
        if (sDelivery == null) {
            sDelivery = new Handler(Looper.getMainLooper());
        }
        return sDelivery;
    }
}
