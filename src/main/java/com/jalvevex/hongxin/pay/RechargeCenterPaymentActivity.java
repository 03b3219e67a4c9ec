package com.jalvevex.hongxin.pay;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The recharge centre screen; only its frame is here. */
public class RechargeCenterPaymentActivity extends BaseActivity {
}
