package com.jalvevex.hongxin.activity.tools;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The web group-buy screen; only its frame is here. */
public class HtmlAppGroupBuyActivity extends BaseActivity {
}
