package com.jalvevex.hongxin.activity.my_order;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The order list screen; only its frame is here. */
public class MyOrderMenuActivity extends BaseActivity {
}
