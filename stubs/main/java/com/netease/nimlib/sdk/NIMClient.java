// Plain stand-in of the NetEase NIM SDK for this project: a sign-in/IM service whose state lives
// in memory. It accepts a login with a non-empty account and token, keeps the logged-in account,
// each account's friends and the known users' info, and answers lookups of unknown accounts with
// "no such user" (404). Callbacks arrive on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class NIMClient {

    private static final int OK = 200;
    private static final int BAD_LOGIN = 302;
    private static final int NO_SUCH_USER = 404;

    private static final Map<String, User> users = new HashMap<String, User>();
    private static final Map<String, Set<String>> friends = new HashMap<String, Set<String>>();
    private static String account;
    private static boolean notificationOn;
    private static StatusBarNotificationConfig notificationConfig;

    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        Object impl;
        if (service == AuthService.class) {
            impl = AUTH;
        } else if (service == FriendService.class) {
            impl = FRIENDS;
        } else if (service == UserService.class) {
            impl = USERS;
        } else {
            throw new IllegalArgumentException("no such service: " + service.getName());
        }
        return service.cast(impl);
    }

    public static synchronized void toggleNotification(boolean on) {
        // Only stores the flag, and nothing here reads it, so no status-bar notification follows,
        // unlike the NIM SDK, where this call switches message notifications on or off.
        notificationOn = on;
    }

    public static synchronized void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        // Only keeps the config; no notification is ever built from it here, unlike the NIM SDK,
        // which applies it to its status-bar notifications.
        notificationConfig = config;
    }

    /** Forgets the login, the friends and the known users (between tests). */
    public static synchronized void reset() {
        users.clear();
        friends.clear();
        account = null;
    }

    /** Adds a user to the directory, the way a real server would already hold it. */
    public static synchronized void registerUser(String account, String name, String avatar) {
        users.put(account, new User(account, name, avatar));
    }

    private static final AuthService AUTH = new AuthService() {
        @Override
        public int getKickedClientType() {
            return 0;
        }

        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return new Result<LoginInfo>(null, BAD_LOGIN);
            }
            synchronized (NIMClient.class) {
                account = info.getAccount();
                if (!users.containsKey(account)) {
                    users.put(account, new User(account, account, null));
                }
            }
            return new Result<LoginInfo>(info, OK);
        }
    };

    private static final FriendService FRIENDS = new FriendService() {
        @Override
        public boolean isMyFriend(String other) {
            synchronized (NIMClient.class) {
                Set<String> mine = friends.get(account);
                return mine != null && mine.contains(other);
            }
        }

        @Override
        public InvocationFuture<Void> addFriend(AddFriendData data) {
            synchronized (NIMClient.class) {
                if (!users.containsKey(data.getAccount())) {
                    return new Result<Void>(null, NO_SUCH_USER);
                }
                // A verify request only asks the other side; the friendship starts once it is accepted.
                if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
                    Set<String> mine = friends.get(account);
                    if (mine == null) {
                        mine = new HashSet<String>();
                        friends.put(account, mine);
                    }
                    mine.add(data.getAccount());
                }
            }
            return new Result<Void>(null, OK);
        }
    };

    private static final UserService USERS = new UserService() {
        @Override
        public NimUserInfo getUserInfo(String other) {
            synchronized (NIMClient.class) {
                return users.get(other);
            }
        }
    };

    /** A finished request: hands its outcome to the callback on the main thread. */
    private static final class Result<T> implements AbortableFuture<T> {

        private final T value;
        private final int code;
        private volatile boolean aborted;

        Result(T value, int code) {
            this.value = value;
            this.code = code;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (aborted) {
                        return;
                    }
                    if (code == OK) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    private static final class User implements NimUserInfo {

        private final String account;
        private final String name;
        private final String avatar;

        User(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }
}
