/*
 * Builds the chat main screen. Each MainTab entry gets a fragment, added into the container its
 * enum entry names, and a weighted label in the bottom bar. Fragments and labels live in arrays
 * indexed by the enum ordinal, so a new MainTab entry needs a matching fragment assigned here.
 * selectTab shows only the selected container, colours the labels and lets that fragment build its
 * content on first selection. onPostCreate makes the first selection once the fragment views
 * exist.
 */
package com.jalvevex.hongxin.netease_nim_chat.main.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.netease_nim_chat.main.fragment.ChatMineFragment;
import com.jalvevex.hongxin.netease_nim_chat.main.fragment.FriendCircleFragment;
import com.jalvevex.hongxin.netease_nim_chat.main.fragment.MainTabFragment;
import com.jalvevex.hongxin.netease_nim_chat.main.model.MainTab;
import com.netease.nim.uikit.common.activity.UI;

/**
 * The chat main screen that login opens: one MainTab page shown at a time, in its own container,
 * over a bottom bar with one label a tab.
 */
public class MainActivity extends UI {

    /**
     * The array is sized from the enum so that ordinals index it directly. An entry left null here
     * makes selectTab throw.
     */
    private MainTabFragment[] mFragments = new MainTabFragment[MainTab.values().length];
    private TextView[] mTabViews = new TextView[MainTab.values().length];
    /**
     * The tab shown first; onPostCreate selects it.
     */
    private MainTab mCurrentTab = MainTab.FRIEND_CIRCLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main);
        // each fragment takes its container id from its MainTab entry
        mFragments[MainTab.FRIEND_CIRCLE.ordinal()] = new FriendCircleFragment();
        mFragments[MainTab.CHAT_ROOM.ordinal()] = new ChatMineFragment();

        LinearLayout tabBar = (LinearLayout) findViewById(R.id.main_tab_bar);
        // Iterating values() keeps the bar in enum order, so the first entry is the leftmost
        // label.
        for (final MainTab tab : MainTab.values()) {
            addFragment(mFragments[tab.ordinal()]);
            TextView tabView = new TextView(this);
            tabView.setText(tab.resId);
            tabView.setTextSize(15);
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
            // Width 0 with weight 1 splits the bar evenly; with the two tabs, each takes half.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabViews[tab.ordinal()] = tabView;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onStart has run the fragments' transactions, so their views exist now
        selectTab(mCurrentTab);
    }

    private void selectTab(MainTab selected) {
        mCurrentTab = selected;
        for (MainTab tab : MainTab.values()) {
            boolean current = tab == selected;
            findViewById(tab.fragmentId).setVisibility(current ? View.VISIBLE : View.GONE);
            mTabViews[tab.ordinal()].setTextColor(getResources().getColor(current ? R.color.main_bg : R.color.text_font_gray));
            mFragments[tab.ordinal()].setUserVisibleHint(current);
        }
        // This runs after the loop, so the selected container is already visible. onCurrent calls
        // onInit only the first time, so switching back to a tab keeps its content instead of
        // rebuilding it.
        mFragments[selected.ordinal()].onCurrent();
    }
}
