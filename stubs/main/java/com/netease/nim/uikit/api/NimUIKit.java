// Plain stand-in of NetEase's NIM UIKit for this project: the called members only. Sign-in and
// user info hand on to the NIM SDK stand-in (NIMClient); a P2P session opens a plain chat screen
// and is remembered as a recent contact for as long as the process runs.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class NimUIKit {

    private static Context context;
    private static final LinkedList<String> recentContacts = new LinkedList<String>();

    private static final IUserInfoProvider USER_INFO_PROVIDER = new IUserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            return NIMClient.getService(UserService.class).getUserInfo(account);
        }

        @Override
        public void getUserInfoAsync(final String account, final SimpleCallback<NimUserInfo> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
                    // The lookup itself succeeds; a null user says there is no such account.
                    callback.onResult(true, info, info != null ? 200 : 404);
                }
            });
        }
    };

    private NimUIKit() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return USER_INFO_PROVIDER;
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(info);
        future.setCallback(callback);
        return future;
    }

    public static void startP2PSession(Context from, String account) {
        synchronized (recentContacts) {
            recentContacts.remove(account);
            recentContacts.addFirst(account);
        }
        Intent intent = new Intent(from, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** The accounts chatted with through startP2PSession, latest first. */
    public static List<String> getRecentContacts() {
        synchronized (recentContacts) {
            return new ArrayList<String>(recentContacts);
        }
    }
}
