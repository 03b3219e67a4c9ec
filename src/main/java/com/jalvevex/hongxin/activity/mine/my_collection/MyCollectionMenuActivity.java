package com.jalvevex.hongxin.activity.mine.my_collection;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The collection menu screen; only its frame is here. */
public class MyCollectionMenuActivity extends BaseActivity {
}
