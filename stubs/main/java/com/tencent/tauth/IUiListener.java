// Plain stand-in of the QQ sign-in SDK for this project (see Tencent).
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
