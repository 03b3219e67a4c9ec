package com.jalvevex.hongxin.activity.mine;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The favourites screen; only its frame is here. */
public class MyCollectActivity extends BaseActivity {
}
