package com.jalvevex.hongxin.activity.address;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The address list screen; only its frame is here. */
public class MyAddressActivity extends BaseActivity {
}
