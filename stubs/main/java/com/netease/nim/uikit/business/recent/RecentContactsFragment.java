// Plain stand-in of NetEase's NIM UIKit for this project (see NimUIKit): lists the accounts this
// device chatted with through NimUIKit.startP2PSession, or says there are none.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;

public class RecentContactsFragment extends TFragment {

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView list = new ListView(getActivity());
        TextView empty = new TextView(getActivity());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无最近联系人");
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                new ArrayList<String>());
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.clear();
        for (String account : NimUIKit.getRecentContacts()) {
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
            adapter.add(info != null ? info.getName() : account);
        }
    }
}
