package com.jalvevex.hongxin.activity.mine;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The browsing history screen; only its frame is here. */
public class MyBrowseHistoryActivity extends BaseActivity {
}
