/*
 * Connects CommissionFragment to its layout: the constructor finds the pull-to-refresh list by id
 * inside the given root view and stores it in the fragment's mListView, and unbind clears that
 * field. The binding can be undone only once; a second unbind throws IllegalStateException.
 */
package com.jalvevex.hongxin.activity.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.hongxin.R;

public class CommissionFragment_ViewBinding implements Unbinder {
    private CommissionFragment target;

    @UiThread
    public CommissionFragment_ViewBinding(CommissionFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_myrecommend_list, "field 'mListView'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
