/*
 * Shows a chat user's card for the account passed through start. It looks the account up in the
 * UIKit user info provider and fills the name, the account label and the avatar. When the provider
 * returns no entry or an empty name, the account string is used as the name.
 */
package com.jalvevex.hongxin.netease_nim_chat.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * A chat user's card: avatar, name (the account when the user has none) and account.
 */
public class UserProfileActivity extends BaseActivity {

    private static final String EXTRA_ACCOUNT = "account";

    /**
     * The extra key set here must match the one onCreate reads back.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.user_profile_title), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);

        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        // Example: for account abc, a null UserInfo and a UserInfo with an empty name both give
        // the name abc, so the name and account views show the same text.
        String name = userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : account;
        ((TextView) findViewById(R.id.user_profile_name_tv)).setText(name);
        ((TextView) findViewById(R.id.user_profile_account_tv)).setText("帐号：" + account);
        ((HeadImageView) findViewById(R.id.user_profile_avatar_iv)).loadBuddyAvatar(account);
    }
}
