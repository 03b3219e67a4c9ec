// Plain stand-in of the WeChat sign-in SDK for this project (see WXAPIFactory).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
