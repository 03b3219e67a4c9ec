/*
 * Drives the shop's home screen: it binds the views, builds four list adapters over lists it owns,
 * starts device location, sends the app version once per fragment instance, and requests the
 * notice list and the category list. Every server reply comes back through getResult under an
 * integer id, and some replies start the next request. The category reply (233) requests the goods
 * grouping, and the grouping reply (234) resets paging, requests the first guess-you-like page and
 * refills the banner, hot and guess-you-like lists. Pulling down restarts that chain, while
 * pulling up asks for further guess-you-like pages until mTotalRecord is reached. A location fix
 * or a city picked in CitySelectActivity leads to the city-list reply (205), which saves the
 * matching Area in preferences.
 */
package com.jalvevex.hongxin.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.base.IntentBundleKey;
import com.jalvevex.hongxin.activity.goods.GoodsFiltrationListActivity;
import com.jalvevex.hongxin.activity.goods.HtmlGoodsDetailActivity;
import com.jalvevex.hongxin.activity.goods.NewGoodsListActivity;
import com.jalvevex.hongxin.activity.interfaces.FragmentChangeListener;
import com.jalvevex.hongxin.activity.interfaces.ItemMultClickListener;
import com.jalvevex.hongxin.activity.location.CitySelectActivity;
import com.jalvevex.hongxin.activity.more.UpdateManager;
import com.jalvevex.hongxin.activity.news.CompanyInfoDetailActivity;
import com.jalvevex.hongxin.activity.search.SearchGoodsActivity;
import com.jalvevex.hongxin.activity.tools.HtmlAppGroupBuyActivity;
import com.jalvevex.hongxin.activity.tools.HtmlSecondKillActivity;
import com.jalvevex.hongxin.adpter.IndexFavoriteProductGvAdapter2;
import com.jalvevex.hongxin.adpter.IndexGoodsCategoryGvAdapter;
import com.jalvevex.hongxin.adpter.IndexGoodsGroupingLvAdapter;
import com.jalvevex.hongxin.adpter.IndexHotGoodsLvAdapter;
import com.jalvevex.hongxin.bean.Area;
import com.jalvevex.hongxin.bean.AreaLimited;
import com.jalvevex.hongxin.bean.CityBean;
import com.jalvevex.hongxin.bean.CompanyNewsBean;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.GoodsCategoryBean;
import com.jalvevex.hongxin.bean.IndexGoodsBean;
import com.jalvevex.hongxin.bean.IndexGoodsCategoryBean;
import com.jalvevex.hongxin.bean.IndexGoodsGroupingBean;
import com.jalvevex.hongxin.bean.IndexGroupBean;
import com.jalvevex.hongxin.bean.KefuBean;
import com.jalvevex.hongxin.bean.UpdataVersionBean;
import com.jalvevex.hongxin.selfview.NetworkImageHolderView;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Home tab fragment; the request helpers and getResult come from BaseFragment, and the overridden
 * getResult is where every reply arrives.
 */
public class IndexFragment extends BaseFragment {
    public View view;
    /**
     * Set to the host activity in onCreateView before initAdapter runs, because every adapter and
     * Intent below is built with it.
     */
    private Context mContext;

    @BindView(R.id.index_pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;
    @BindView(R.id.index_goods_category_gv)
    GridView index_goods_category_gv;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;           //顶部广告栏控件
    IndexGoodsCategoryGvAdapter mIndexGoodsCategoryGvAdapter;
    IndexGoodsGroupingLvAdapter mIndexGoodsGroupingLvAdapter;
    IndexHotGoodsLvAdapter mIndexHotGoodsLvAdapter;
    IndexFavoriteProductGvAdapter2 mIndexFavoriteProductGvAdapter;
    @BindView(R.id.index_goods_grouping_lv)
    ListView index_goods_grouping_lv;
    @BindView(R.id.index_hot_goods_lv)
    GridView index_hot_goods_lv;
    @BindView(R.id.index_favorite_product_lv)
    GridView index_favorite_product_lv;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    /**
     * Refilled from each 234 reply and handed to the banner in initBanner, so the banner shows the
     * images of the latest reply.
     */
    List<String> bannerList = new ArrayList<>();          //存放广告图片网络链接的集合
    private String[] images = {
            "http://www.demo-shop.example/images/pic_01.png",
            "http://www.demo-shop.example/images/pic_02.png",
            "http://www.demo-shop.example/images/pic_03.jpg",
    };
    /**
     * mGroupList and mGoodsBeanList are handed to the grouping adapter when it is built, so that
     * adapter reads these same list objects.
     */
    List<IndexGroupBean> mGroupList = new ArrayList<>();
    List<List<IndexGoodsBean>> mGoodsBeanList = new ArrayList<>();
    private FragmentChangeListener fragmentChangeListener;
    /**
     * Backing list for the category grid adapter; replies change it through the adapter's
     * clearAll/addAll rather than directly.
     */
    List<IndexGoodsCategoryBean.DataEntity> mDataEntities = new ArrayList<>();
    /**
     * Backing list for the hot goods adapter, refilled in updateView from each grouping reply.
     */
    List<IndexGoodsGroupingBean.DataBean.ActivityBean> mHotGoodsBean = new ArrayList<>();
    /**
     * Latest parsed notice reply; a marquee tap reads the content at the tapped position from it,
     * and case 284 builds the titles in that same order so the indexes line up.
     */
    private CompanyNewsBean noticeBean;

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_index, null);
        // Binding has to happen before initAdapter and initLisener, which use the bound GridViews
        // and the pull-to-refresh view.
        ButterKnife.bind(this, view);
        // Registered once per created view and undone in onDestroyView, so each registration has a
        // matching unregister.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initAdapter();
        initLisener();
        initLocation();
        // mVersionIsFirst starts true and is cleared here, so when the view is recreated in the
        // same fragment instance the version is not sent again.
        if (mVersionIsFirst) {
            UpdateVersion();
            mVersionIsFirst = false;
        }

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(mContext, CompanyInfoDetailActivity.class);
                // The position from the marquee indexes the same datas list whose titles were
                // passed to startWithList in case 284.
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL, noticeBean.getData().getDatas().get(position).getContent());
                startActivity(intent);
            }
        });
        // The notice reply arrives as id 284; the category reply arrives as 233 and goes on to
        // request the grouping data.
        getNoticeListAPI();
        getIndexGoodsCategoryListApi("");
        return view;
    }

    private void initLisener() {
        // BOTH turns on the pull-down and the pull-up gestures, which map to the two callbacks
        // below.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down repeats the initial load, so its reply chain refreshes categories,
                // banner, hot goods and the first guess-you-like page.
                getIndexGoodsCategoryListApi("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadMore();
            }
        });
    }

    //加载更多
    private void loadMore() {
        /**
         * 加载更多假设有数据
         */
        if (mIndexFavoriteProductGvAdapter.getCount() < mTotalRecord) {
            // The page is advanced before the request. With mSize 10 and mTotalRecord 25, a count
            // of 10 requests page 2, a count of 20 requests page 3, and a count of 25 is not below
            // 25, so the toast shows instead.
            mPage++;
            getGuessLikeListAPI(mPage, mSize, "loadMore");
        }  else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            // No request is sent on this branch, so no reply will reach getResult to call
            // onRefreshComplete; the delayed post ends the pull-up itself after 200 ms.
            mPullRefreshScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, 200);
        }
    }

    private void initAdapter() {
        // The adapter wraps mDataEntities; case 233 replaces its contents through clearAll and
        // addAll.
        mIndexGoodsCategoryGvAdapter = new IndexGoodsCategoryGvAdapter(mContext, mDataEntities);
        index_goods_category_gv.setAdapter(mIndexGoodsCategoryGvAdapter);
        mIndexGoodsCategoryGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped category's id and name are read back from the adapter and passed to
                // the filtered goods list.
                IndexGoodsCategoryBean.DataEntity categoryBean = (IndexGoodsCategoryBean.DataEntity) mIndexGoodsCategoryGvAdapter.getItem(position);
                Intent intent = new Intent(mContext, GoodsFiltrationListActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, categoryBean.getId());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, categoryBean.getName());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int tabPosition, int position) {

            }
        });

        // The grouping adapter receives both the group list and the per-group goods lists.
        mIndexGoodsGroupingLvAdapter = new IndexGoodsGroupingLvAdapter(mContext, mGroupList, mGoodsBeanList);
        index_goods_grouping_lv.setAdapter(mIndexGoodsGroupingLvAdapter);
        mIndexGoodsGroupingLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Goods ids are turned into strings with + "" because the detail screen receives
                // the id as a String extra.
                IndexGroupBean categoryBean = (IndexGroupBean) mIndexGoodsGroupingLvAdapter.getItem(position);
                Intent intent = new Intent(mContext, HtmlGoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, categoryBean.getGoods_id() + "");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, categoryBean.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int tabPosition, int position) {

            }
        });

        // The hot list is filled from the grouping reply's activity entries in updateView.
        mIndexHotGoodsLvAdapter = new IndexHotGoodsLvAdapter(mContext, mHotGoodsBean);
        index_hot_goods_lv.setAdapter(mIndexHotGoodsLvAdapter);
        mIndexHotGoodsLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IndexGoodsGroupingBean.DataBean.ActivityBean activityBean = (IndexGoodsGroupingBean.DataBean.ActivityBean) mIndexHotGoodsLvAdapter.getItem(position);
                // Cells are routed by fixed position. Positions 0 and 3 open the new goods list,
                // passing the activity id as the brand, first-category and category id, with its
                // title as the category name. Position 1 opens the second-kill page and position 2
                // the group-buy page, each with a title extra. Any other position does nothing.
                if (position == 0 || position == 3) {
                    Intent intent = new Intent(mContext, NewGoodsListActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_GOOGS_BRAND_ID, activityBean.getId() + "");
                    intent.putExtra(Constant.CONFIG_INTENT_FIRST_GOOGS_CATEGORY_ID, activityBean.getId() + "");
                    intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, activityBean.getId() + "");
                    intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, activityBean.getTitle());
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(mContext, HtmlSecondKillActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_INDEX_TITLE, "秒杀");
                    startActivity(intent);
                } else if (position == 2){
                    Intent intent = new Intent(mContext, HtmlAppGroupBuyActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_INDEX_TITLE, "拼团");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemSubViewClick(int tabPosition, int position) {

            }
        });

        // mGoodsCategoryBean is declared near the end of the class but is initialized when the
        // object is constructed, before onCreateView can call this method.
        mIndexFavoriteProductGvAdapter = new IndexFavoriteProductGvAdapter2(mContext, mGoodsCategoryBean, IndexFavoriteProductGvAdapter2.STYLE_WITH_PRICE);
        index_favorite_product_lv.setAdapter(mIndexFavoriteProductGvAdapter);
        mIndexFavoriteProductGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped guess-you-like item opens the same HTML goods detail screen as a
                // grouping item, with its id converted to a String.
                IndexGoodsGroupingBean.DataBean.GuessYouLikeBean guessYouLikeBean = (IndexGoodsGroupingBean.DataBean.GuessYouLikeBean) mIndexFavoriteProductGvAdapter.getItem(position);
                Intent intent = new Intent(mContext, HtmlGoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, guessYouLikeBean.getId() + "");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, guessYouLikeBean.getImg());
                startActivity(intent);

            }

            @Override
            public void onItemSubViewClick(int tabPosition, int position) {

            }
        });
    }


    //标识是否第一次可见
    private boolean mIsFirst = true;
    //标识是否第一次上传版本号
    private boolean mVersionIsFirst = true;

    /**
     * Reads versionCode from the PackageManager and sends it as a string; if any exception is
     * thrown, the method ends without sending anything.
     */
    public void UpdateVersion() {
        try {
            // 得到当前App版本号
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            int versionCode = info.versionCode;
            postUpdateVersionInfoAPI(versionCode + "");
        } catch (Exception e) {
        }
    }

    //定位参照
    private String mLatitude;
    private String mLongitude;
    /**
     * Because the fields are filled with String.valueOf, a null city from the location result
     * becomes the text "null", which case 205 checks for.
     */
    private String mLocCity;
    private String mProvince;
    /**
     * Created in initLocation; myListener is built at field initialization so that it exists
     * before registration.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();

    //百度定位结果回调
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Constant.IS_FIXED_ADDRESS is read as a static flag, so once a city has been picked
            // anywhere it holds, every later fix is ignored.
            if (!Constant.IS_FIXED_ADDRESS) {
                // On a null result only a fixed default city name is set; no coordinates or area
                // are saved and the home data is not reloaded, but the city list is still
                // requested.
                if (location == null) {
                    //这一步是防止定位不成功，造成程序崩溃
                    mLocCity = "合肥市";
                } else {
                    mLatitude = String.valueOf(location.getLatitude());
                    mLongitude = String.valueOf(location.getLongitude());
                    // getCity may be null on a weak fix, and String.valueOf then stores "null";
                    // case 205 skips matching in that case.
                    mLocCity = String.valueOf(location.getCity());
                    mProvince = String.valueOf(location.getProvince());
                    Log.i("TTLS", "定位到的市" + mLocCity + "定位到的省" + mProvince);
                    // The province/city pair is saved before the reload so the reload can use the
                    // new area.
                    AreaLimited area = new AreaLimited(mProvince, mLocCity);
                    SharePreferenceUtils.getInstance(getActivity()).saveAreaLimited(area);
                    getIndexGoodsCategoryListApi("");
                }
                // The city-list reply (205) turns mLocCity into a saved Area with an id.
                getCitysListAPI();
            }
        }
    }

    // 定位客户端的设置参数初始化
    private void initLocation() {
        // The application context keeps the location client from holding the activity itself.
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        // The listener is registered before start so that the first fix is delivered.
        mLocationClient.registerLocationListener(myListener);
        initLocationOption();
        mLocationClient.start(); //开始定位
    }

    // 定位客户端的设置参数的配置选项
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // High accuracy mode, together with setIsNeedAddress, is what makes getCity and
        // getProvince available in the callback.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");  // 设置定位结果的坐标系类型
        option.setIsNeedAddress(true); // 设置需要地址信息
        option.setNeedDeviceDirect(true);  // 定位结果包含手机朝向
        mLocationClient.setLocOption(option);
    }

    /**
     * Empties only the banner URL list; the adapters are left untouched.
     */
    private void clearAll() {
        bannerList.clear();
    }

    //初始化广告栏
    private void initBanner() {
        //初始化广告栏，设置数据的提供者
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();          //返回广告图片的Holder
            }
        }, bannerList)
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point}) //设置指示器（小圆点）：1.未选中的数据（第一个）2.选中时的数据（第二个）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)//设置小圆点的位置
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);     //设置切换的模式（默认）
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        convenientBanner.stopTurning();
    }


    //选择城市
    @OnClick(R.id.tv_header_location_value)
    public void jumpToLocation() {
        Intent intent = new Intent(mContext, CitySelectActivity.class);
        // Request code 133 is the one onActivityResult checks to recognize the city picker's
        // result.
        startActivityForResult(intent, 133);
    }

    //跳转搜索
    @OnClick(R.id.ll_header_search)
    public void jumpToSearch() {
        Intent intent = new Intent(mContext, SearchGoodsActivity.class);
        startActivity(intent);
    }


    /**
     * Giving the banner focus makes the enclosing ScrollView scroll it into view, which brings the
     * page back to the top after a grouping reply.
     */
    private void scrollToTop() {
        Log.i("TTSS", "Banner焦点");
        convenientBanner.setFocusable(true);
        convenientBanner.setFocusableInTouchMode(true);
        convenientBanner.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 133 is handled; a cancelled pick leaves the location state
        // as it was.
        if (requestCode == 133) {
            if (resultCode == getActivity().RESULT_OK) {
                // Picking a city pins the address, which turns off the location updates handled
                // above; the city list reply then saves the picked city as the area.
                Constant.IS_FIXED_ADDRESS = true;
                // The picked city name replaces mLocCity, so the 205 reply matches against it
                // rather than the located city.
                mLocCity = data.getStringExtra(IntentBundleKey.LOCCITY);
                getCitysListAPI();
            }
        }
    }

    //当商品的分组请求到后，调用这个方法更新view
    private void updateView(IndexGoodsGroupingBean.DataBean bean) {
        List<IndexGoodsBean> guessYouLikeList = new ArrayList<>();
        List<List<IndexGoodsBean>> fragmentDataList = new ArrayList<>();
        List<IndexGoodsBean> ipadFragmentList = new ArrayList<>();
        List<IndexGoodsBean> mobileFragmentList = new ArrayList();
        for (int n = 0; n < bean.getGuessYouLike().size(); n++) {
            ipadFragmentList.add(new IndexGoodsBean(bean.getGuessYouLike().get(n).getTitle(), bean.getGuessYouLike().get(n).getImg(), Integer.parseInt(bean.getGuessYouLike().get(n).getId() + ""), bean.getGuessYouLike().get(n).getTitle(), bean.getGuessYouLike().get(n).getPrice() + ""));
        }
        fragmentDataList.add(ipadFragmentList);

        // The hot list and the guess-you-like grid are fully replaced from the grouping reply;
        // later pages are only appended by case 287.
        mIndexHotGoodsLvAdapter.clearAll();
        mIndexHotGoodsLvAdapter.addAll(bean.getActivity());
        mIndexFavoriteProductGvAdapter.clearAll();
        mIndexFavoriteProductGvAdapter.addAll(bean.getGuessYouLike());
    }

    public void onEventMainThread(EventBean eventBean) {
    }

    @Override
    public void getResult(String result, int id) {
        super.getResult(result, id);
        // Called for every reply id, so any pull in progress ends when any reply arrives,
        // including replies unrelated to the pull.
        mPullRefreshScrollView.onRefreshComplete();
        String replace = null;
        // Each "{}" becomes "" before parsing, so {"data":{}} turns into {"data":""}. Cases 288,
        // 405, 201 and 205 parse the raw result instead.
        replace = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        IndexGoodsCategoryBean indexGoodsCategoryBean = null;
        IndexGoodsGroupingBean indexGoodsGroupingBean = null;
        GoodsCategoryBean goodsCategoryBean = null;
        switch (id) {
            case 234:
                try {
                    // Paging restarts at 1 on every grouping reply, so the next pull-up asks for
                    // page 2.
                    mPage = 1;
                    getGuessLikeListAPI(mPage, mSize, "refresh");
                    indexGoodsGroupingBean = gson.fromJson(replace, IndexGoodsGroupingBean.class);
                    if (indexGoodsGroupingBean != null) {
                        if (bannerList != null) {
                            bannerList.clear();
                        }
                        // Descriptions are joined with a trailing '#'; images described "a" and
                        // "b" give "a#b#", which is saved under the banner preference key.
                        String x = "";
                        List<IndexGoodsGroupingBean.DataBean.HomeImgTopBean> homeImg_top = indexGoodsGroupingBean.getData().getHomeImg_top();
                        if (homeImg_top != null) {
                            for (int h = 0; h < homeImg_top.size(); h++) {
                                bannerList.add(homeImg_top.get(h).getImg() + "");
                                x += homeImg_top.get(h).getDescription() + "#";
                            }
                            PreferenceUtil.putSharePreference(mContext, Constant.CONFIG_PREFERENCE_BANNER, x);
                            initBanner();
                        }

                        // Runs only after the banner has been refilled, so the banner and the
                        // lists come from the same reply.
                        updateView(indexGoodsGroupingBean.getData());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }

                    scrollToTop();
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 233:
                try {
                    // The grouping request is sent before parsing, so it still goes out if this
                    // reply fails to parse.
                    getGoodsGroupingAPI();
                    indexGoodsCategoryBean = gson.fromJson(replace, IndexGoodsCategoryBean.class);
                    if (indexGoodsCategoryBean != null) {
                        // The first category's id is kept in yijianId, when the list has one.
                        if (indexGoodsCategoryBean.getData().size() > 0) {
                            yijianId = indexGoodsCategoryBean.getData().get(0).getId()+"";
                        }
                        mIndexGoodsCategoryGvAdapter.clearAll();
                        mIndexGoodsCategoryGvAdapter.addAll(indexGoodsCategoryBean.getData());
                        // The replaced JSON text is cached as is under the category preference
                        // key.
                        PreferenceUtil.putSharePreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_CATEGORY, replace);
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 285:
                try {
                    goodsCategoryBean = gson.fromJson(replace, GoodsCategoryBean.class);
                    if (goodsCategoryBean != null) {
                        // This reply only updates the total; the visible items are still those set
                        // by the grouping reply.
                        mTotalRecord = goodsCategoryBean.getData().getTotalRecord();
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 287:
                try {
                    goodsCategoryBean = gson.fromJson(replace, GoodsCategoryBean.class);
                    if (goodsCategoryBean != null) {
                        mTotalRecord = goodsCategoryBean.getData().getTotalRecord();
                        // Records the new total and appends the page, so the adapter count grows
                        // until loadMore sees it reach mTotalRecord.
                        mIndexFavoriteProductGvAdapter.addGoods(goodsCategoryBean.getData().getDatas());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 284:
                try {
                    // Stored in the field because the marquee click listener reads the content
                    // from it later.
                    noticeBean = gson.fromJson(replace, CompanyNewsBean.class);
                    if (noticeBean != null) {
                        List<String> info = new ArrayList<String>();
                        for (int i = 0; i < noticeBean.getData().getDatas().size(); i++) {
                            info.add(noticeBean.getData().getDatas().get(i).getTitle());
                        }
                        marqueeView.startWithList(info);
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 288:
                try {
                    // Parsed from the raw result; the dial dialog receives the data field of the
                    // reply.
                    KefuBean kefuBean = gson.fromJson(result, KefuBean.class);
                    if (kefuBean != null) {
                        DialogUtil.showDialDialog(mContext, kefuBean.getData());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 405:
                try {
                    if (result != null) {
                        try {
                            // Reading "data" throws a JSONException if the key is missing, and the
                            // inner catch prints it.
                            JSONObject jsonObject = new JSONObject(result);
                            jsonObject.getString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 201:
                try {
                    if (result == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        // This break leaves the switch, so a null result only shows the toast.
                        break;
                    }
                    try {
                        UpdataVersionBean updataVersionBean = gson.fromJson(result, UpdataVersionBean.class);
                        PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                        // One is added to the installed versionCode before it goes to
                        // UpdateManager; versionCode 7 is passed as "8".
                        String local_versionCode = (info.versionCode + 1) + "";
                        Log.i("TTLS", "getResult-->versionCode" + local_versionCode);
                        // Carriage-return/newline pairs are removed from the download URL and the
                        // surrounding whitespace is trimmed before use.
                        UpdateManager update = new UpdateManager(mContext, local_versionCode, updataVersionBean.getData().getUrl().replace("\r\n","").trim(), updataVersionBean.getData().getComment());
                        update.checkUpdate();
                    } catch (Exception e) {
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 205:
                try {
                    CityBean cityBean = gson.fromJson(result, CityBean.class);
                    // Matching needs a real city name: an empty mLocCity or the text "null" from a
                    // failed fix skips the whole block.
                    if (cityBean != null && !TextUtils.isEmpty(mLocCity) && !mLocCity.equals("null")) {
                        Boolean isHaveCity = false;
                        for (int i = 0; i < cityBean.getData().size(); i++) {
                            // The match is by containment, so a located name "Abc City" matches a
                            // listed "Abc"; the first match wins because of the break.
                            if (mLocCity.contains(cityBean.getData().get(i).getName())) {
                                isHaveCity = true;
                                Area area = new Area(cityBean.getData().get(i).getId() + "", cityBean.getData().get(i).getName() + "");
                                SharePreferenceUtils.getInstance(getActivity()).saveArea(area);
                                break;
                            }
                        }
                        // When no listed city matches, the first city in the list (if any) is saved
                        // as the area, after the toast.
                        if (!isHaveCity) {
                            ToastUtil.DisplayToast(mContext, "当前城市尚未开通服务!", 1);
                            if (cityBean.getData().size() > 0) {
                                Area area = new Area(cityBean.getData().get(0).getId() + "", cityBean.getData().get(0).getName() + "");
                                SharePreferenceUtils.getInstance(getActivity()).saveArea(area);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Backing list for the guess-you-like adapter; the grouping reply and case 287 change it only
     * through the adapter.
     */
    List<IndexGoodsGroupingBean.DataBean.GuessYouLikeBean> mGoodsCategoryBean = new ArrayList<>();

    /**
     * Set only in case 233, from the first category of a non-empty list.
     */
    private String yijianId;

    @OnClick(R.id.iv_index_find_more)
    public void moreProduct() {
    }

    /**
     * Paging state for the guess-you-like grid: mPage is the last page requested and mSize the
     * page size. mTotalRecord starts at 0, so before any count arrives, loadMore compares 0 < 0,
     * gets false and shows the no-more toast.
     */
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call only clears mIsFirst; later visible calls read the saved Area
        // from preferences.
        if (isVisibleToUser) {
            if (mIsFirst) {
                mIsFirst = false;
            } else {
                Area area = SharePreferenceUtils.getInstance(getActivity()).getArea();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so a recreated view registers again without a
        // leftover registration.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {

    }
}
