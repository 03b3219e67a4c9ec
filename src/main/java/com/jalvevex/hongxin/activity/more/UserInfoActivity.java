package com.jalvevex.hongxin.activity.more;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The user info screen; only its frame is here. */
public class UserInfoActivity extends BaseActivity {
}
