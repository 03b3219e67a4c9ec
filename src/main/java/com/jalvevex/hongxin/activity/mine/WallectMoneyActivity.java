package com.jalvevex.hongxin.activity.mine;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The wallet screen; only its frame is here. */
public class WallectMoneyActivity extends BaseActivity {
}
