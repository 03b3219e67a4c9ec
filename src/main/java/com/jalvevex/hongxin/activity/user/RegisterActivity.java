package com.jalvevex.hongxin.activity.user;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The registration screen; only its frame is here. */
public class RegisterActivity extends BaseActivity {
}
