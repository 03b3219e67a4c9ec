package com.jalvevex.hongxin.activity.tools;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The web mall screen; only its frame is here. */
public class HtmlMallActivity extends BaseActivity {
}
