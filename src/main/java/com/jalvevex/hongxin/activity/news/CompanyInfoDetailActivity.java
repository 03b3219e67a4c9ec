package com.jalvevex.hongxin.activity.news;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The notice detail screen; only its frame is here. */
public class CompanyInfoDetailActivity extends BaseActivity {
}
