package com.jalvevex.hongxin.pay;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The order payment screen; only its frame is here. */
public class PaymentActivity extends BaseActivity {
}
