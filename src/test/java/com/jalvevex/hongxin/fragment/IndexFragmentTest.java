/*
 * Hosts IndexFragment through TestSupport.host against the local test backend. Checks the
 * category, hot and guess-you-like grids, the banner, the notice marquee, the stored city and the
 * update dialog. Location comes from a last-known GPS fix plus the CityGeocoder shadow, whose
 * static city each test may set. setUp resets the city to 合肥市 and clears the static
 * Constant.IS_FIXED_ADDRESS; tearDown clears the flag again because one test sets it. open waits
 * for 10 guess-you-like items, 3 marquee notices, and a fixed or stored city. Tests then page by
 * pulls, follow clicks, and try no location, an unserved city, a picked city and an empty server.
 */
package com.jalvevex.hongxin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.base.IntentBundleKey;
import com.jalvevex.hongxin.activity.goods.GoodsFiltrationListActivity;
import com.jalvevex.hongxin.activity.goods.HtmlGoodsDetailActivity;
import com.jalvevex.hongxin.activity.goods.NewGoodsListActivity;
import com.jalvevex.hongxin.activity.location.CitySelectActivity;
import com.jalvevex.hongxin.activity.news.CompanyInfoDetailActivity;
import com.jalvevex.hongxin.activity.search.SearchGoodsActivity;
import com.jalvevex.hongxin.activity.tools.HtmlSecondKillActivity;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.bean.IndexGoodsGroupingBean.DataBean.GuessYouLikeBean;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Config registers CityGeocoder as the Geocoder shadow for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IndexFragmentTest.CityGeocoder.class)
public class IndexFragmentTest {

    /**
     * The located address. Robolectric's ShadowGeocoder holds its address per Geocoder, and the
     * location stand-in makes its own Geocoder, so the tests answer for every one.
     */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Read at each lookup, so changing it between two opens changes the next answer.
         */
        static String city;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available on the device.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Every lookup returns one address whose city is the current test city and whose
            // province is always 安徽省, whatever the coordinates. These two values are what
            // area_limited stores.
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            address.setAdminArea("安徽省");
            return Collections.singletonList(address);
        }
    }

    /**
     * The backend's entry for 合肥, as stored under "area".
     */
    private static final String HEFEI = "{\"id\":\"1\",\"name\":\"合肥\"}";

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        Constant.IS_FIXED_ADDRESS = false;
        CityGeocoder.city = "合肥市";
    }

    @After
    public void tearDown() {
        Constant.IS_FIXED_ADDRESS = false;
    }

    /** Opens the home page, the phone knowing its position or not, and waits until it has loaded. */
    private void open(boolean located) throws Exception {
        // Without a fix no last-known location is set, so the page has no position to look up.
        if (located) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.82);
            fix.setLongitude(117.23);
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
        activity = TestSupport.host(new IndexFragment());
        // The last term accepts either a city the user picked or an "area" already stored, since a
        // picked city may leave "area" unwritten.
        TestSupport.waitUntil(() -> grid(R.id.index_favorite_product_lv).getCount() == 10
                && ((MarqueeView) activity.findViewById(R.id.marqueeView)).getChildCount() == 3
                && (Constant.IS_FIXED_ADDRESS || stored("area") != null));
        // Lets the remaining queued work finish before the test reads the page.
        TestSupport.settle();
    }

    private GridView grid(int id) {
        return (GridView) activity.findViewById(id);
    }

    /** Every row of the grid is laid out on the page, none hidden below the grid's own height. */
    private void assertAllRowsShown(int id) {
        // Runs pending layout first. An item count equal to the laid-out child count means the
        // grid is tall enough to show every row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(grid(id).getCount(), grid(id).getChildCount());
    }

    private String text(int gridId, int position, int textId) {
        return ((TextView) grid(gridId).getChildAt(position).findViewById(textId)).getText().toString();
    }

    private String stored(String key) {
        // Reads the app's "hongxin_user" preferences directly; returns null when the key is
        // absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences("hongxin_user", Context.MODE_PRIVATE).getString(key, null);
    }

    private Intent clickAndGetStarted(View view) {
        view.performClick();
        // Runs work posted by the click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homePageFillsFromTheServerAndPagesOnPulls() throws Exception {
        open(true);
        assertEquals(6, grid(R.id.index_goods_category_gv).getCount());
        assertEquals("水果", text(R.id.index_goods_category_gv, 0, R.id.item_category_name_tv));
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Banner titles are stored joined by '#', with one after each title.
        assertEquals("新鲜水果 产地直发#会员日 全场包邮#", PreferenceUtil.getGoodsCategoryPreference(activity, Constant.CONFIG_PREFERENCE_BANNER));
        assertEquals(3, grid(R.id.index_hot_goods_lv).getCount());
        assertEquals("今日特价", text(R.id.index_hot_goods_lv, 0, R.id.item_hot_goods_title_tv));
        assertEquals("红富士苹果 5斤", text(R.id.index_favorite_product_lv, 0, R.id.item_goods_name_tv));
        assertAllRowsShown(R.id.index_goods_category_gv);
        assertAllRowsShown(R.id.index_hot_goods_lv);
        assertAllRowsShown(R.id.index_favorite_product_lv);
        MarqueeView marquee = (MarqueeView) activity.findViewById(R.id.marqueeView);
        assertEquals("春节期间物流安排通知", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals(HEFEI, stored("area"));
        assertEquals("{\"province\":\"安徽省\",\"city\":\"合肥市\"}", stored("area_limited"));
        // the server has version 2, the app is 1
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1. 修复已知问题\n2. 优化首页", shadowOf(update).getMessage().toString());

        // pull up at the bottom appends the next guess-you-like page, until there is no more
        PullToRefreshScrollView refresh = (PullToRefreshScrollView) activity.findViewById(R.id.index_pull_refresh_scrollview);
        ScrollView scroll = refresh.getRefreshableView();
        // Scrolling to the content's full height puts the view at its bottom, where the following
        // pull is a pull-up.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestSupport.pull(refresh, 300, 50);
        // Page 2 of guess-you-like holds one item, taking the grid from 10 to 11.
        TestSupport.waitUntil(() -> grid(R.id.index_favorite_product_lv).getCount() == 11);
        assertEquals("丑橘 5斤", ((GuessYouLikeBean) grid(R.id.index_favorite_product_lv).getAdapter().getItem(10)).getTitle());
        assertAllRowsShown(R.id.index_favorite_product_lv);
        // the appended row made the page longer: to its new bottom
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestSupport.pull(refresh, 300, 50);
        // Page 3 has nothing, so no item is added and the toast appears.
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        // Lets 300 ms of delayed main-looper work run before the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // pull down at the top reloads the first page; the next pull up asks for page 2 again
        scroll.scrollTo(0, 0);
        TestSupport.pull(refresh, 50, 350);
        // The pull-down reload replaces the list with page 1's 10 items.
        TestSupport.waitUntil(() -> grid(R.id.index_favorite_product_lv).getCount() == 10);
        TestSupport.settle();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestSupport.pull(refresh, 300, 50);
        // Reaching 11 again shows the reload reset paging, so page 2 was asked for once more.
        TestSupport.waitUntil(() -> grid(R.id.index_favorite_product_lv).getCount() == 11);
    }

    @Test
    public void clicksOpenTheirScreens() throws Exception {
        open(true);
        // The second category tile carries id 2 and the name 蔬菜.
        Intent category = clickAndGetStarted(grid(R.id.index_goods_category_gv).getChildAt(1));
        assertEquals(GoodsFiltrationListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0));
        assertEquals("蔬菜", category.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
        // hot tiles lead by position: 0 a goods list, 1 seckill
        Intent hot = clickAndGetStarted(grid(R.id.index_hot_goods_lv).getChildAt(0));
        assertEquals(NewGoodsListActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("今日特价", hot.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
        hot = clickAndGetStarted(grid(R.id.index_hot_goods_lv).getChildAt(1));
        assertEquals(HtmlSecondKillActivity.class.getName(), hot.getComponent().getClassName());
        Intent goods = clickAndGetStarted(grid(R.id.index_favorite_product_lv).getChildAt(1));
        assertEquals(HtmlGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra(Constant.CONFIG_INTENT_ID));
        assertTrue(goods.getStringExtra(Constant.CONFIG_INTENT_IMG).endsWith("/img/g2.png"));
        MarqueeView marquee = (MarqueeView) activity.findViewById(R.id.marqueeView);
        Intent notice = clickAndGetStarted(marquee.getChildAt(1));
        assertEquals(CompanyInfoDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("完成实名认证后即可申请提现。", notice.getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL));
        assertEquals(SearchGoodsActivity.class.getName(),
                clickAndGetStarted(activity.findViewById(R.id.mine1_title_rl)).getComponent().getClassName());

        // Accepting the update dialog opened by the version check starts the download toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在下载新版本...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unlocatedPhoneGetsTheDefaultCityAndACurrentVersionIsNotOffered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the installed versionCode to 2, matching the server's, so no update dialog is
        // shown.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        open(false);
        assertEquals(HEFEI, stored("area"));
        // With no position the page stores the default city but no province or city under
        // area_limited.
        assertNull(stored("area_limited"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUnservedCityFallsBackAndAPickedCityStopsLocating() throws Exception {
        // 广州市 is not among the backend's cities, so the page toasts and falls back to 合肥.
        CityGeocoder.city = "广州市";
        open(true);
        assertEquals("当前城市尚未开通服务!", ShadowToast.getTextOfLatestToast());
        assertEquals(HEFEI, stored("area"));

        TestSupport.click(activity, R.id.top_loc_rl);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), picker.getComponent().getClassName());
        // Returning 北京 from the picker sets the fixed-address flag and then stores 北京's entry, id
        // 2, as the area.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(IntentBundleKey.LOCCITY, "北京"));
        assertTrue(Constant.IS_FIXED_ADDRESS);
        TestSupport.waitUntil(() -> "{\"id\":\"2\",\"name\":\"北京\"}".equals(stored("area")));
        // Clears stored preferences while the flag stays set. The located 上海市 is then stored under
        // neither key, and open's wait passes on the flag alone.
        RuntimeEnvironment.getApplication().getSharedPreferences("hongxin_user", Context.MODE_PRIVATE).edit().clear().commit();
        CityGeocoder.city = "上海市";
        open(true);
        assertNull(stored("area"));
        assertNull(stored("area_limited"));
    }

    @Test
    public void aServerWithoutCategoriesOrCitiesLeavesThemEmpty() throws Exception {
        BackendServer.store().clearList("categories");
        BackendServer.store().clearList("cities");
        // Hosted without open, whose wait needs an area that an empty city list never yields.
        activity = TestSupport.host(new IndexFragment());
        TestSupport.waitUntil(() -> grid(R.id.index_favorite_product_lv).getCount() == 10
                && "当前城市尚未开通服务!".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.settle();
        // An empty category list leaves the category grid at 0 items.
        assertEquals(0, grid(R.id.index_goods_category_gv).getCount());
        assertNull(stored("area"));
    }
}
