package com.jalvevex.hongxin.activity.recharge.rewards_member;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The membership grade screen; only its frame is here. */
public class MembershipGradeActivity extends BaseActivity {
}
