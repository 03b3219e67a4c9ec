package com.jalvevex.hongxin.activity.user;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The first step of getting a password back; only its frame is here. */
public class LoginGetBackPwdOne extends BaseActivity {
}
