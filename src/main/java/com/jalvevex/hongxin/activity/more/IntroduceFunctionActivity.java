package com.jalvevex.hongxin.activity.more;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The feature introduction screen; only its frame is here. */
public class IntroduceFunctionActivity extends BaseActivity {
}
