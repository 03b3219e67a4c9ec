package com.jalvevex.hongxin.activity.goods;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The goods list of a brand or category; only its frame is here. */
public class NewGoodsListActivity extends BaseActivity {
}
