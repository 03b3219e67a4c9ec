package com.jalvevex.hongxin.activity.mine.membership_upgrade;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The membership upgrade screen; only its frame is here. */
public class MembershipUpgradeActivity extends BaseActivity {
}
