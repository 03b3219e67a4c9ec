/*
 * Shows the user agreement layout with a title from string resources, a back button and a
 * status-bar colour, all set through BaseActivity helpers.
 */
package com.jalvevex.hongxin.activity.user;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding and before the base helpers look up views such as the
        // back button.
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
        initBaseView();
        setBaseTitle(getResources().getText(R.string.user_agreement).toString(), 0);
        this.initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
    }

    /**
     * Adds nothing beyond the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
