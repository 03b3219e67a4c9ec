package com.jalvevex.hongxin.activity.goods;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The goods detail screen; only its frame is here. */
public class GoodsDetailActivity extends BaseActivity {
}
