package com.jalvevex.hongxin.netease_nim_chat.main.model;

import com.jalvevex.hongxin.R;

/**
 * The chat main screen's tabs, in bottom-bar order: each with its label and the id of the
 * container its fragment goes into.
 */
public enum MainTab {
    /**
     * Declaration order sets the bar order and the index into MainActivity's arrays.
     */
    FRIEND_CIRCLE(R.string.friend_circle, R.id.main_friend_circle_container),
    CHAT_ROOM(R.string.home_mine, R.id.main_chat_mine_container);

    public final int resId;
    public final int fragmentId;

    MainTab(int resId, int fragmentId) {
        this.resId = resId;
        this.fragmentId = fragmentId;
    }
}
