package com.jalvevex.hongxin.netease_nim_chat.main.fragment;

import com.netease.nim.uikit.common.fragment.TFragment;

/**
 * A tab of the chat main screen; its content is built by onInit, once, the first time the tab is
 * current while the fragment has its activity.
 */
public abstract class MainTabFragment extends TFragment {

    private boolean loaded = false;

    protected abstract void onInit();

    public void onCurrent() {
        if (!loaded && getActivity() != null) {
            loaded = true;
            onInit();
        }
    }
}
