// Plain stand-in of the NetEase NIM SDK for this project (see NIMClient).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {

    boolean abort();
}
