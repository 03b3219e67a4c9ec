// Plain stand-in of the NetEase NIM SDK for this project (see NIMClient).
package com.netease.nimlib.sdk.auth;

public final class ClientType {

    public static final int Android = 1;
    public static final int iOS = 2;
    public static final int Windows = 3;
    public static final int MAC = 4;
    public static final int Web = 5;
    public static final int REST = 6;

    private ClientType() {
    }
}
