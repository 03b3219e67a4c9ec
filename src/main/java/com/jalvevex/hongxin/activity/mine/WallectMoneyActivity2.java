package com.jalvevex.hongxin.activity.mine;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The second wallet screen; only its frame is here. */
public class WallectMoneyActivity2 extends BaseActivity {
}
