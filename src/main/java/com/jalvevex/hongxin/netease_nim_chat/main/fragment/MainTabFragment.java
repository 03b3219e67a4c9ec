package com.jalvevex.hongxin.netease_nim_chat.main.fragment;

import com.jalvevex.hongxin.activity.interfaces.GetResultCallBack;
import com.netease.nim.uikit.common.fragment.TFragment;

/**
 * A tab of the chat main screen; its content is built by onInit, once, the first time the tab is
 * current while the fragment has its activity. A tab that asks the server is the callback of its
 * requests and handles the replies in getResult.
 */
public abstract class MainTabFragment extends TFragment implements GetResultCallBack {

    private boolean loaded = false;

    protected abstract void onInit();

    public void onCurrent() {
        if (!loaded && getActivity() != null) {
            // Set before onInit, so a nested onCurrent cannot build the content twice. With no
            // activity, the build waits for a later selection.
            loaded = true;
            onInit();
        }
    }

    /**
     * Replies are ignored unless a tab overrides this.
     */
    @Override
    public void getResult(String result, int type) {
    }
}
