package com.jalvevex.hongxin.activity.mine;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The voucher list screen; only its frame is here. */
public class MyVoucherActivity extends BaseActivity {
}
