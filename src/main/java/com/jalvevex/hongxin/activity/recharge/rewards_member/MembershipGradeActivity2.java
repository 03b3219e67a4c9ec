package com.jalvevex.hongxin.activity.recharge.rewards_member;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The recommended members screen; only its frame is here. */
public class MembershipGradeActivity2 extends BaseActivity {
}
