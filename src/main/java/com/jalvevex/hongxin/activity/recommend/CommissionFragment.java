/*
 * Shows the logged-in user's commission records in a pull-to-refresh list that pages through
 * server results. The user is read from shared preferences, and each request goes out through
 * postMyRewardDetailAPI. The reply comes back through getResult, which parses it with Gson and
 * appends rows to the adapter backed by mList. Pull-down and each visit reset to page 1 and clear
 * the rows, while pull-up asks for more only while fewer rows are shown than the server's total.
 */
package com.jalvevex.hongxin.activity.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.adpter.CommissionAdapter;
import com.jalvevex.hongxin.bean.RewardDetailBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.fragment.BaseFragment;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommissionFragment extends BaseFragment {

    @BindView(R.id.fragment_myrecommend_list)
    PullToRefreshListView mListView;

    private View view;
    private User mUser;
    private Context mContext;

    /**
     * Paging state: mPage and mSize are sent as strings with each request, and mTotalRecord holds
     * the total from the last reply. It starts at 0, so a pull-up before any reply finds nothing
     * more to load.
     */
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    private CommissionAdapter mAdapter = null;
    /**
     * Shared with the adapter, which fills and empties it through addAll and clearAll.
     */
    private List<RewardDetailBean.DataEntity.DatasEntity> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mycommission, container, false);
        mContext = getActivity();
        // Binding must come before initLisener and initAdapter, which both use mListView.
        ButterKnife.bind(this, view);

        initView();
        initLisener();
        // The user and the adapter have to exist before refresh, which clears the adapter and
        // reads the user's id and token.
        initAdapter();
        // A pager makes its first page visible before the page's view exists: it loads here then.
        if (getUserVisibleHint()) {
            refresh();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the fragment becomes visible once its view exists. Because
        // the adapter is cleared first, the rows never pile up across visits.
        if (isVisibleToUser && getView() != null) {
            refresh();
        }
    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    private void initLisener() {
        // BOTH enables pull-down, which calls refresh, and pull-up, which calls loadMore, on the
        // same list.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new CommissionAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
    }


    private void refresh() {
        mPage = 1;
        mSize = 10;
        // Rows are cleared before the request is sent, so the list stays empty until the reply
        // arrives.
        mAdapter.clearAll();
        showProcessDialog();
        postMyRewardDetailAPI("" + mSize, "" + mPage, mUser.getmId(), mUser.getmToken());
    }

    private void loadMore() {
        if (checkLogin(mContext)) {
            // For example, with 10 rows shown and a total of 25, another request is sent; with 25
            // of 25 the no-more-data toast is shown instead.
            if (mAdapter.getCount() < mTotalRecord) //count小于总数时候加载
            {
                mPage = mPage + mSize;
                postMyRewardDetailAPI("" + mSize, "" + mPage, mUser.getmId(), mUser.getmToken());
            } else {
                ToastUtil.DisplayToast(mContext, "无更多数据!");
                // Posted to run on the UI thread after the pull callback has returned, so the
                // indicator is closed after that callback rather than inside it.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 200);
            }
        }
    }


    @Override
    public void getResult(String res, int type) {
        super.getResult(res, type);
        LogsUtil.normal("CommissionFragment.Type=" + type + ",Result=" + res);
        // The indicator and the dialog are closed for every reply, whatever its type.
        mListView.onRefreshComplete();  //停止刷新.
        closeProcessDialog();
        // Only type 222 is parsed. Gson returns null for an empty reply, which leads to the first
        // toast. A reply without a data object throws inside the try and leads to the second
        // toast.
        if (type == 222) {
            try {
                RewardDetailBean resBean = new Gson().fromJson(res, RewardDetailBean.class);
                LogsUtil.normal("CommissionFragment111.Type=" + type + ",Result=" + res);
                if (resBean != null) {
                    // The total is taken from every reply, so loadMore always compares against the
                    // latest count.
                    mTotalRecord = resBean.getData().getTotalRecord();
                    LogsUtil.normal("CommissionFragment111.Type=" + type + ",Result=" + res);
                    mAdapter.addAll(resBean.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(mContext, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
