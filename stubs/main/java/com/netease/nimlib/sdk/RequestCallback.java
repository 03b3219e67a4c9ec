// Plain stand-in of the NetEase NIM SDK for this project (see NIMClient).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
