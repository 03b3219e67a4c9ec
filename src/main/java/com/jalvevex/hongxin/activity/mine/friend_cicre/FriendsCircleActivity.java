package com.jalvevex.hongxin.activity.mine.friend_cicre;

import com.jalvevex.hongxin.activity.base.BaseActivity;

/** The friend-circle screen; only its frame is here. */
public class FriendsCircleActivity extends BaseActivity {
}
