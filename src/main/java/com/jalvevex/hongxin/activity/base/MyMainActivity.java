/*
 * Runs the main screen: four bottom tab bars drive a ViewPager of four fragments, and
 * setTabSelection keeps the highlighted tab and the shown page in step. Tab changes come from
 * clicks, page swipes, a launch or new-intent extra, and EventBus events. Cart-jump events also
 * record a goods id, so the next back press reopens GoodsDetailActivity instead of exiting. The
 * static start and logout helpers launch with CLEAR_TOP|SINGLE_TOP, so an existing instance
 * receives onNewIntent rather than a second copy being created.
 */
package com.jalvevex.hongxin.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.goods.GoodsDetailActivity;
import com.jalvevex.hongxin.activity.interfaces.FragmentChangeListener;
import com.jalvevex.hongxin.activity.location.LocationService;
import com.jalvevex.hongxin.activity.more.SettingActivity;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.fragment.MineFragment;
import com.jalvevex.hongxin.fragment.ShopCarFragment;
import com.jalvevex.hongxin.selfview.CustomViewPager;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.NetWorkUtil;
import com.jalvevex.hongxin.util.PermissionUtils;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyMainActivity extends BaseFragmentActivity implements  View.OnClickListener,
        FragmentChangeListener {

    /**
     * The four tab containers. initView makes this activity their click listener, and onClick maps
     * each id to tab index 0 to 3.
     */
    @BindView(R.id.rl_index)
    RelativeLayout rl_index;// 首页
    @BindView(R.id.rl_business)
    RelativeLayout rl_business;// 商城
    @BindView(R.id.rl_group)
    RelativeLayout rl_group;// 购物车
    @BindView(R.id.rl_my)
    RelativeLayout rl_my;// 我的

    /**
     * Tab labels and icons below are switched together: initBottomBtn greys all four, then
     * setTabSelection highlights the selected one.
     */
    @BindView(R.id.main_indexTv)
    TextView main_indexTv;
    @BindView(R.id.main_businessTv)
    TextView main_businessTv;
    @BindView(R.id.main_groupTv)
    TextView main_groupTv;
    @BindView(R.id.main_myTv)
    TextView main_myTv;

    @BindView(R.id.main_indexIv)
    ImageView main_indexIv;
    @BindView(R.id.main_businessIv)
    ImageView main_businessIv;
    @BindView(R.id.main_groupIv)
    ImageView main_groupIv;
    @BindView(R.id.main_myIv)
    ImageView main_myIv;

    /**
     * List order defines the tab index: 0 recent contacts, 1 MineFragment, 2 ShopCarFragment, 3
     * MineFragment. The adapter reads this list directly, so initView must fill it before
     * setAdapter.
     */
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    public FragmentPagerAdapter mAdapter;

    private RecentContactsFragment mTab01;
    private MineFragment mTab03;
    private ShopCarFragment mTab04;
    private MineFragment mTab05;

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, because now minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    @BindView(R.id.container)
    CustomViewPager mViewPager;
    /**
     * When true, back returns to page 0 instead of running the double-press exit logic.
     */
    private Boolean isJumpIndex = false;
    private User mUser;

    /**
     * onDestroy unregisters this receiver and stops LocationService only when it is non-null.
     */
    private LocationReceiver mReceiver;
    SettingActivity mMoreActivity;

    /**
     * Boolean extra key that logout writes into the launch intent.
     */
    private final static String EXTRA_APP_QUIT = "APP_QUIT";

    /**
     * Set by the cart-jump events and cleared by setTabSelection and onKeyDown. While true, back
     * reopens goods detail for m_goodId.
     */
    private boolean isBackToGoodDetail = false;
    private boolean isBackToGoodSearch = false;
    /**
     * Goods id taken from the cart-jump event message and passed back to GoodsDetailActivity on
     * the next back press.
     */
    private String m_goodId = "";

    /**
     * 不设置intent启动MainActivity
     *
     * @param context Context
     */
    public static void start(Context context) {
        start(context, null);
    }

    /**
     * CLEAR_TOP|SINGLE_TOP removes activities above an existing instance and delivers this intent
     * to its onNewIntent. The extras, if any, are copied into the launch intent.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MyMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * 注销
     *
     * @param context Context
     * @param isQuit  放入APP_QUIT的值
     */
    public static void logout(Context context, boolean isQuit) {
        Intent extras = new Intent();
        extras.putExtra(EXTRA_APP_QUIT, isQuit);
        start(context, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: ButterKnife.bind must run before any view field is touched, and
        // EventBus registration must run before events can be delivered.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setTranslucentStatus(R.color.top_bar_bg);
        EventBus.getDefault().register(this);
        initBaseView();
        initView();

        // The adapter serves pages straight from mFragments, giving a count of 4 once initView has
        // run.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        mViewPager.setAdapter(mAdapter);
        // Keeps the bottom bar in sync when the user swipes between pages.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setTabSelection(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With 4 pages, a limit of 3 keeps every page attached, so switching tabs does not destroy
        // fragment views.
        mViewPager.setOffscreenPageLimit(3);
        setTabSelection(0);

        // 检测网络
        if (!NetWorkUtil.isNetWorkConnected(this))
            DialogUtil.showNetWorkDialog(this);
        // Runs after setTabSelection(0), so a cart request in the launch intent overrides the
        // default tab.
        loadIntent();

        //权限获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(this);
            PermissionUtils.needPermission(200);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes loadIntent read this new intent instead of the original launch intent.
        setIntent(intent);
        loadIntent();
        if (intent != null && intent.getBooleanExtra(Constant.TAG_EXIT, false))
            finish();
    }

    private void loadIntent() {
        // Only a value of 2 selects the cart tab. A missing extra reads as 0 and leaves the
        // current tab as it is. The log line runs either way.
        int cartId = getIntent().getIntExtra(Constant.CONFIG_PREFERENCE_FLAG_ID, 0);
        Log.i("TTLS", "跳转到购物车");
        if (cartId == 2) {
            setTabSelection(2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_index:
                setTabSelection(0);
                break;
            case R.id.rl_business:
                setTabSelection(1);
                break;
            case R.id.rl_group:
                setTabSelection(2);
                break;
            case R.id.rl_my:
                setTabSelection(3);
                break;
        }
    }

    /**
     * 设置底部按钮切换
     *
     * @param index 选中的Tab位置
     */
    private void setTabSelection(int index) {
        // Every tab change clears both return flags, so a back press after a manual switch uses
        // the exit logic. It also stores false for the search-direct preference.
        isBackToGoodDetail = false;
        isBackToGoodSearch = false;

        PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, false);

        switch (index) {
            case 0:
                // Passing false for smoothScroll jumps without animation. An index outside 0 to 3
                // matches no case and changes nothing, flags included.
                mViewPager.setCurrentItem(0, false);
                initBottomBtn();
                main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home_click));
                main_indexTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
            case 1:
                mViewPager.setCurrentItem(1, false);
                initBottomBtn();
                main_businessIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_second_click));
                main_businessTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
            case 2:
                mViewPager.setCurrentItem(2, false);
                initBottomBtn();
                main_groupIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_third_click));
                main_groupTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
            case 3:
                mViewPager.setCurrentItem(3, false);
                initBottomBtn();
                main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine_click));
                main_myTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
        }
    }

    @Override
    public void onCurrentposition(int position, int total) {
    }

    /**
     * 将所有的Tab按钮设置为未选中
     */
    private void initBottomBtn() {
        // Resets all four tabs to the grey, unselected state before one is highlighted.
        main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home));
        main_indexTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_businessIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_second));
        main_businessTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_groupIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_third));
        main_groupTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine));
        main_myTv.setTextColor(getResources().getColor(R.color.text_font_gray));
    }

    private void initView() {

        rl_index.setOnClickListener(this);
        rl_business.setOnClickListener(this);
        rl_group.setOnClickListener(this);
        rl_my.setOnClickListener(this);

        // Pages 1 and 3 each get their own MineFragment instance, since one fragment cannot sit on
        // two pages.
        mTab01 = new RecentContactsFragment();
        mTab03 = new MineFragment();
        mTab04 = new ShopCarFragment();
        mTab05 = new MineFragment();

        mFragments.add(mTab01);
        mFragments.add(mTab03);
        mFragments.add(mTab04);
        mFragments.add(mTab05);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled. Every branch inside returns true, which
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            LogsUtil.normal("onKeyDown...1," + isBackToGoodDetail);
            // The flag is cleared before relaunching, so a second back press falls through to the
            // exit logic.
            if (isBackToGoodDetail) {
                isBackToGoodDetail = false;
                Intent intent = new Intent(MyMainActivity.this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, m_goodId);
                intent.putExtra(Constant.CONFIG_IS_BACKTO_LIST, true);
                startActivity(intent);
                return true;
            }

            if (isBackToGoodSearch) {
                isBackToGoodSearch = false;
                Intent intent = new Intent(MyMainActivity.this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, m_goodId);
                intent.putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, true);
                startActivity(intent);
                return true;
            }
            LogsUtil.normal("onKeyDown...3," + isBackToGoodDetail);

            if (isJumpIndex) {
                mViewPager.setCurrentItem(0, false);
                return true;
            } else {
                // Example: a press at t=10000 gives 10000-0>2000, so the toast shows and exitTime
                // becomes 10000. A press at 11500 gives 1500, which is not over 2000, so the
                // activity finishes. A press at 12500 instead would give 2500 and show the toast
                // again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtil.DisplayToast(MyMainActivity.this, "再按一次退出！");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                return true;
            }
        }
        // Other keys (volume and the like) are left to the system.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers this on the main thread. The three action checks are independent ifs, and
     * each compares on bean.getAction().
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_END")) {
            finish();
        }

        // 根据购物车按钮跳转到购物车
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            // setTabSelection runs first because it clears both flags. Setting the flag before it
            // would lose the flag at once.
            setTabSelection(2);
            isBackToGoodDetail = true;
            m_goodId = bean.getMsg();
        }

        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART_SEARCH")) {
            setTabSelection(2);
            isBackToGoodSearch = true;
            m_goodId = bean.getMsg();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup of the receiver and the location service happens only if the receiver was
        // registered.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            stopService(new Intent(this, LocationService.class));
        }
        // Resets the shared fixed-address flag when this screen goes away.
        Constant.IS_FIXED_ADDRESS = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads lon and lat from the broadcast extras and reloads the saved user. The condition
     * reduces to mUser == null: when no user is saved, it unregisters itself and stops
     * LocationService whatever the coordinates are.
     */
    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String lon = bundle.getString("lon");
            String lat = bundle.getString("lat");
            mUser = SharePreferenceUtils.getInstance(MyMainActivity.this).getUser();
            if(("".equals(lat) || "".equals(lon) || mUser == null)
                    && mUser == null){
                unregisterReceiver(mReceiver);
                stopService(new Intent(MyMainActivity.this, LocationService.class));
            }

        }
    }

}
