// Plain stand-in of the NetEase NIM SDK for this project (see NIMClient).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {

    /** The known user's info, or null when there is no such user. */
    NimUserInfo getUserInfo(String account);
}
