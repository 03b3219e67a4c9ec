package com.jalvevex.hongxin.activity.search;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The goods search screen; only its frame is here. */
public class SearchGoodsActivity extends BaseActivity {
}
