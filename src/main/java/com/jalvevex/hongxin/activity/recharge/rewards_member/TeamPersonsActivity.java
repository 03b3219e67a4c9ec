package com.jalvevex.hongxin.activity.recharge.rewards_member;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The team members screen; only its frame is here. */
public class TeamPersonsActivity extends BaseActivity {
}
