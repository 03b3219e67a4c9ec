// Plain stand-in of the NetEase NIM SDK for this project (see NIMClient).
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD,
    VERIFY_REQUEST
}
