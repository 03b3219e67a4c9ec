// Plain stand-in of NetEase's NIM UIKit for this project (see NimUIKit).
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {

    void onResult(boolean success, T result, int code);
}
