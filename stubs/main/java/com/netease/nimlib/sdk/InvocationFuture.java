// Plain stand-in of the NetEase NIM SDK for this project (see NIMClient).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
