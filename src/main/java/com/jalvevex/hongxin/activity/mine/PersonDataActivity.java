package com.jalvevex.hongxin.activity.mine;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The personal data screen; only its frame is here. */
public class PersonDataActivity extends BaseActivity {
}
