package com.jalvevex.hongxin.activity.tools;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The web flash-sale screen; only its frame is here. */
public class HtmlSecondKillActivity extends BaseActivity {
}
