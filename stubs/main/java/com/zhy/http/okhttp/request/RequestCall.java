// Small stand-in replacement of okhttputils' RequestCall for this project (written from its
// callers): enqueues the request on the shared okhttp3 client and reports on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    /** Builds the okhttp3 request when the call is executed. */
    public interface RequestFactory {
        Request create();
    }

    private final RequestFactory factory;
    private final int id;

    public RequestCall(RequestFactory factory, int id) {
        this.factory = factory;
        this.id = id;
    }

    /**
     * A null callback is not replaced by a default one, unlike okhttputils.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final Request request;
        // A bad URL reaches onError here. okhttputils instead lets the exception thrown while
        // building the request propagate to the caller.
        try {
            request = factory.create();
        } catch (IllegalArgumentException e) {
            deliverError(callback, null, e);
            return;
        }
        OkHttpUtils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, new IOException("request failed, response code is: " + response.code()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Callback callback, final Call call, final Exception e) {
        OkHttpUtils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }
}
