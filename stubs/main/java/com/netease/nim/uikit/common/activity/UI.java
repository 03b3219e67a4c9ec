// Plain stand-in of NetEase's NIM UIKit for this project (see NimUIKit): an activity that puts
// fragments into their containers.
package com.netease.nim.uikit.common.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.netease.nim.uikit.common.fragment.TFragment;

public class UI extends FragmentActivity {

    public TFragment addFragment(TFragment fragment) {
        // Committed, not executed at once: callers add from a fragment's lifecycle, where the
        // manager is already running its transactions and a nested run is refused.
        getSupportFragmentManager().beginTransaction()
                .replace(fragment.getContainerId(), fragment)
                .commitAllowingStateLoss();
        return fragment;
    }

    /** Hands id and token on as the fragment's arguments "lt-id" and "lt-token". */
    public TFragment addFragment(TFragment fragment, String id, String token) {
        Bundle args = new Bundle();
        args.putString("lt-id", id);
        args.putString("lt-token", token);
        fragment.setArguments(args);
        return addFragment(fragment);
    }
}
