package com.jalvevex.hongxin.activity.goods;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The web goods detail screen; only its frame is here. */
public class HtmlGoodsDetailActivity extends BaseActivity {
}
