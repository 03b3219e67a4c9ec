package com.jalvevex.hongxin.activity.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that hold support fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected void initBaseView() {
    }

    /**
     * As in BaseActivity, colorRes is a color resource id, not a color value.
     */
    protected void setTranslucentStatus(int colorRes) {
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }
}
