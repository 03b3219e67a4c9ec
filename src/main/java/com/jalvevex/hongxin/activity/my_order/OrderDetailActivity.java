package com.jalvevex.hongxin.activity.my_order;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The order detail screen; only its frame is here. */
public class OrderDetailActivity extends BaseActivity {
}
