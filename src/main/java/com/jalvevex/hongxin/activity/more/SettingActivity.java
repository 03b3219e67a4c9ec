package com.jalvevex.hongxin.activity.more;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The settings screen; only its frame is here. */
public class SettingActivity extends BaseActivity {
}
