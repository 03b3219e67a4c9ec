package com.jalvevex.hongxin.activity.location;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The city picker screen; only its frame is here. */
public class CitySelectActivity extends BaseActivity {
}
