// Plain stand-in of NetEase's NIM UIKit for this project (see NimUIKit).
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {

    /** The known user's info, or null. */
    UserInfo getUserInfo(String account);

    /** Answers on the main thread; an unknown account gives success with a null user. */
    void getUserInfoAsync(String account, SimpleCallback<NimUserInfo> callback);
}
