package com.jalvevex.hongxin.activity.goods;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The goods list of one category; only its frame is here. */
public class GoodsFiltrationListActivity extends BaseActivity {
}
