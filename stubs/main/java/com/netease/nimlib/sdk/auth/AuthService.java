// Plain stand-in of the NetEase NIM SDK for this project (see NIMClient).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {

    /** The client type that kicked this one out; 0 when it never was. */
    int getKickedClientType();

    AbortableFuture<LoginInfo> login(LoginInfo info);
}
