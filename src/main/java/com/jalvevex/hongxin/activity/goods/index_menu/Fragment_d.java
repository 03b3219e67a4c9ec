/*
 * Shows one goods category as a two-column grid that reloads from page 1 on pull-down or whenever
 * the page becomes visible, and fetches the next page on load-more. The category id comes from the
 * first entry of a category list cached as JSON in preferences. refresh and loadMore both call
 * getGoodsCategoryListApi, and the reply arrives in getResult, which reads the shared isRefresh
 * flag to decide whether to clear the list before appending. mPage and mTotalRecord carry the
 * paging state from one request to the next. Tapping an item opens the goods detail screen with
 * that item's id and image.
 */
package com.jalvevex.hongxin.activity.goods.index_menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.goods.GoodsDetailActivity;
import com.jalvevex.hongxin.activity.interfaces.ItemMultClickListener;
import com.jalvevex.hongxin.adpter.GoodsCategoryListAdapter;
import com.jalvevex.hongxin.bean.GoodsCategoryBean;
import com.jalvevex.hongxin.bean.IndexGoodsCategoryBean;
import com.jalvevex.hongxin.bean.IndexGoodsGroupingTestBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.fragment.BaseFragment;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_d extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private View view;

    private Context mContext;

    /**
     * Page number of the last request: refresh resets it to 1 and loadMore adds one before asking.
     */
    private int mPage = 1;

    private int mSize = 10;

    /**
     * Total item count from the last parsed reply; while it is 0, as before any reply, loadMore
     * requests nothing.
     */
    private int mTotalRecord = 0;

    private User mUser = null;

    private GoodsCategoryListAdapter adapter;

    List<String> bannerList = new ArrayList<>();

    private List<GoodsCategoryBean.DataEntity.DatasEntity> goodsCategoryBeans = new ArrayList<>();

    /**
     * Set true by refresh and false on load-more; getResult reads it to choose between clearing
     * the list and appending to it, so it must be set before the request goes out.
     */
    boolean isRefresh = false;

    private Boolean isVisible = false;

    String category_id;

    /**
     * Sent as the fourth argument of every list request this fragment makes.
     */
    String goods_list_title="价格";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_a, container, false);
        // ButterKnife fills mRecyclerView and mRefreshLayout here, so this must come before
        // initAdapter and initView use them; initView in turn sets category_id before refresh
        // sends it.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initAdapter();
        initLisener();
        initView();
        // A pager makes its first page visible before the page's view exists: it loads here then.
        if (getUserVisibleHint()) {
            refresh();
        }
        return view;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
        String preference = PreferenceUtil.getGoodsCategoryPreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_CATEGORY);

        // Gson returns null for a null or empty JSON string, which the null check below catches.
        IndexGoodsCategoryBean indexGoodsCategoryBean = new Gson().fromJson(preference, IndexGoodsCategoryBean.class);
        if (indexGoodsCategoryBean != null && indexGoodsCategoryBean.getData().size() > 0) {
            // Index 0 picks the first cached category; an empty data list takes the toast branch.
            category_id = indexGoodsCategoryBean.getData().get(0).getId()+"";
        } else {
            // category_id then stays null.
            ToastUtil.DisplayToast(mContext, "数据解析异常!");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible, the list reloads from page 1, once onCreateView has
        // made the views, the adapter and the category id.
        if (isVisibleToUser) {
            isVisible = true;
            if (getView() != null) {
                refresh();
            }
        } else {
            isVisible = false;
        }
    }

    private void initAdapter() {
        adapter = new GoodsCategoryListAdapter(mContext, goodsCategoryBeans);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemSubViewClick(int position, int subPosition) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current items; the id is turned into a string
                // for the intent extra.
                GoodsCategoryBean.DataEntity.DatasEntity item = adapter.getItem(position);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, item.getId()+"");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, item.getImg());
                startActivity(intent);
            }
        });
    }

    private void initLisener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down goes through refresh, which also sets isRefresh so the reply replaces
                // the list.
                refresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Cleared before loadMore so that getResult appends the next page instead of
                // clearing the list.
                isRefresh = false;
                loadMore();
            }
        });
    }

    //加载更多
    private void loadMore() {
        // Example: with mTotalRecord 23 and 20 items shown, page 3 is requested; with 23 shown,
        // nothing is requested, the toast shows and the footer closes after 2000 ms.
        if (adapter.getCount() < mTotalRecord) {
            mPage++;
            getGoodsCategoryListApi(mPage, mSize, category_id,goods_list_title);
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            mRefreshLayout.finishLoadmore(2000);
        }
    }

    //刷新
    private void refresh() {
        // Back to page 1 with 10 items per page, so the reply replaces the whole list.
        mPage = 1;
        mSize = 10;
        isRefresh = true;
        showProcessDialog();

        getGoodsCategoryListApi(mPage, mSize, category_id,goods_list_title);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        LogsUtil.normal("LevelAFragment .Type=" + type + ",Result=" + result);
        if (isRefresh) {
            // On refresh the old items are dropped first, so the page-1 reply replaces them; on
            // load-more the reply is appended.
            adapter.clearAll();
            mRefreshLayout.finishRefresh(10);
            LogsUtil.normal("刷下结束");
        } else {
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        Gson gson = new Gson();
        //空对象替换为空字符串，便于解析
        result = result.replace("{}", "\"\"");
        closeProcessDialog();
        switch (type) {
            // Only type 233 is parsed; any other type just closes the dialog and the animation.
            case 233:
                closeProcessDialog();
                GoodsCategoryBean response = gson.fromJson(result, GoodsCategoryBean.class);
                if (response != null) {
                    adapter.addAll(response.getData().getDatas());
                    // Taken from every parsed reply; loadMore compares the adapter's item count
                    // against it.
                    mTotalRecord = response.getData().getTotalRecord();
                    // Shows on a refresh whose page 1 is empty, and also on a load-more reply with
                    // no items.
                    if (response.getData().getDatas().size() == 0) {
                        ToastUtil.DisplayToast(mContext, "当前分类为空!");
                    }
                }
                break;
        }
    }

    private void loadData() {

    }


}
