// Plain stand-in of NetEase's NIM UIKit for this project (see NimUIKit): the chat screen shows
// only whom the chat is with; no messages are sent here.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class P2PMessageActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String name = info != null ? info.getName() : account;
        setTitle(name);

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView nameView = new TextView(this);
        nameView.setTextSize(20);
        nameView.setText(name);
        layout.addView(nameView);
        TextView accountView = new TextView(this);
        accountView.setText(account);
        layout.addView(accountView);
        setContentView(layout);
    }
}
