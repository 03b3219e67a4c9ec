package com.jalvevex.hongxin.activity.mine;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The share-to-recommend screen; only its frame is here. */
public class RecommendSharedActivity extends BaseActivity {
}
