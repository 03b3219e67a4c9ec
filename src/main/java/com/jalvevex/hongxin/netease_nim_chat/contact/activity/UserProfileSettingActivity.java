/*
 * The settings screen for a chat account, opened with an account string extra. It sets up the
 * shared title bar and shows that account under the label.
 */
package com.jalvevex.hongxin.netease_nim_chat.contact.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;

/**
 * The chat account's settings screen; it shows the "account" it is opened for.
 */
public class UserProfileSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_setting);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.user_profile_setting_title), 0);
        initBackButton(R.id.top_back_iv);
        // Without the extra, string concatenation turns the missing value into the text null, so
        // the label ends in null.
        setTranslucentStatus(R.color.top_bar_bg);
        ((TextView) findViewById(R.id.user_profile_setting_account_tv))
                .setText("帐号：" + getIntent().getStringExtra("account"));
    }
}
