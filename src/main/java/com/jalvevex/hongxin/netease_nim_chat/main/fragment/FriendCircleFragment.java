/*
 * Fills the friend-circle main tab by adding a WebViewTelecastFragment into the
 * friends_circle_fragment container during onInit, passing it the user id and token read from
 * shared preferences.
 */
package com.jalvevex.hongxin.netease_nim_chat.main.fragment;

import android.os.Bundle;

import com.netease.nim.uikit.common.activity.UI;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.fragment.WebViewTelecastFragment;
import com.jalvevex.hongxin.netease_nim_chat.main.model.MainTab;
import com.jalvevex.hongxin.util.SharePreferenceUtils;

public class FriendCircleFragment extends MainTabFragment {

    private WebViewTelecastFragment fragment;

    /**
     * The tab's container id is set at construction, before the fragment is attached to anything.
     */
    public FriendCircleFragment() {
        setContainerId(MainTab.FRIEND_CIRCLE.fragmentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
    }
    @Override
    protected void onInit() {
        addContactFragment();
        findViews();
    }

    private void findViews() {

    }

    private void addContactFragment() {
        // hosts the web view page, passing the stored user's id and token
        fragment = new WebViewTelecastFragment();
        fragment.setContainerId(R.id.friends_circle_fragment);
        User user = SharePreferenceUtils.getInstance(getActivity()).getUser();
        // The activity must be a UI subclass, or this cast throws ClassCastException. A stored
        // user is needed too, since a null result from getUser makes getmId throw. The fragment
        // returned by addFragment replaces the local one.
        fragment = (WebViewTelecastFragment) ((UI) getActivity()).addFragment(fragment,user.getmId(),user.getmToken());

    }
}
