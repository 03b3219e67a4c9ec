package com.jalvevex.hongxin.activity.interfaces;

import com.jalvevex.hongxin.util.LogsUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * String reply callback of the API clients; subclasses route the reply to their GetResultCallBack.
 */
public class GetStringCallBack extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failure is only logged. Nothing reaches getResult, so a caller waiting on the reply
        // hears nothing.
        LogsUtil.error("onError id=" + id + ",e=" + e);
    }

    @Override
    public void onResponse(String response, int id) {
    }
}
