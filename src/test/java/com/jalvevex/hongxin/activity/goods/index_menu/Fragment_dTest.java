/*
 * Robolectric tests of three category goods pages, each shown alone in a one-page pager. Each page
 * reads the category list cached in preferences, asks the test backend for its category's goods,
 * and fills a grid whose items open GoodsDetailActivity. The first test lets the home page cache
 * the categories, then loads more by pulling up and refreshes by pulling down. The second test
 * caches six categories by hand. The third covers no cache, an empty list and a category without
 * goods.
 */
package com.jalvevex.hongxin.activity.goods.index_menu;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.goods.GoodsDetailActivity;
import com.jalvevex.hongxin.fragment.BaseFragment;
import com.jalvevex.hongxin.fragment.IndexFragment;
import com.jalvevex.hongxin.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category goods pages Fragment_d, Fragment_e and Fragment_f. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_dTest {

    /**
     * This holds the activity of the page last shown, and grid, name and clickFirst read from it.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** Shows the page as the first page of a pager, and waits for its goods. */
    private void show(BaseFragment page, int count) throws Exception {
        activity = TestSupport.page(page);
        // Waiting for an exact count ties each check to the reply it expects.
        TestSupport.waitUntil(() -> grid().getCount() == count);
        // The extra 100 ms lets the grid lay out its item views so that getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private GridView grid() {
        // The grid is the first child of the recyclerview container, not the container itself.
        return (GridView) ((ViewGroup) activity.findViewById(R.id.recyclerview)).getChildAt(0);
    }

    private String name(int child) {
        return ((TextView) grid().getChildAt(child).findViewById(R.id.item_goods_name_tv)).getText().toString();
    }

    /**
     * Stores the list in the JSON shape the pages read: a data array of objects with an id. An
     * empty ids string stores an empty array.
     */
    private void cacheCategories(String ids) {
        PreferenceUtil.putSharePreference(RuntimeEnvironment.getApplication(), Constant.CONFIG_PREFERENCE_GOODS_CATEGORY,
                "{\"data\":[" + ids + "]}");
    }

    private void scrollTo(int position) {
        // setSelection brings the position into view, and the idle lets the grid lay it out before
        // a pull or a name check.
        grid().setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Intent clickFirst() {
        // Only the first visible child is clicked. The return is the Intent the click started, or
        // null when none was started.
        grid().getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstCategoryPagesByPriceAndOpensTheGoods() throws Exception {
        // the home page caches the categories, as in the app; its last replies land before the page asks
        FragmentActivity home = TestSupport.host(new IndexFragment());
        TestSupport.waitUntil(() -> !PreferenceUtil.getGoodsCategoryPreference(home, Constant.CONFIG_PREFERENCE_GOODS_CATEGORY).isEmpty());
        TestSupport.settle();
        show(new Fragment_d(), 10);
        assertEquals("海南香蕉 3斤", name(0));

        View refresh = activity.findViewById(R.id.refreshLayout);
        // Scrolled to the last item, an upward pull loads the next page, which here adds one item,
        // so 10 becomes 11.
        scrollTo(9);
        TestSupport.pull(refresh, 300, 50);
        TestSupport.waitUntil(() -> grid().getCount() == 11);
        scrollTo(10);
        // After scrolling to position 10, the last visible child is the newly loaded item.
        assertEquals("阿克苏冰糖心 10斤", name(grid().getChildCount() - 1));
        TestSupport.pull(refresh, 300, 50);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        // Advances the clock by 2.1 s so that delayed work from the empty load runs before the
        // next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        scrollTo(0);
        // A downward pull from the top refreshes and keeps only the first page, so the count goes
        // from 11 back to 10.
        TestSupport.pull(refresh, 50, 350);
        TestSupport.waitUntil(() -> grid().getCount() == 10);
        Intent detail = clickFirst();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
        // Only the image path's ending is checked, since the backend's host varies between runs.
        assertTrue(detail.getStringExtra(Constant.CONFIG_INTENT_IMG).endsWith("/img/g7.png"));
    }

    @Test
    public void otherPagesShowTheFifthAndSixthCategory() throws Exception {
        // Six categories are cached, so the fifth and sixth ids exist for Fragment_e and
        // Fragment_f.
        cacheCategories("{\"id\":1},{\"id\":2},{\"id\":3},{\"id\":4},{\"id\":5},{\"id\":6}");
        show(new Fragment_e(), 1);
        assertEquals("米酒 500ml", name(0));
        assertEquals("13", clickFirst().getStringExtra(Constant.CONFIG_INTENT_ID));
        // show replaces activity, so clickFirst reads the new page's grid.
        show(new Fragment_f(), 1);
        assertEquals("抽纸 10包", name(0));
        assertEquals("14", clickFirst().getStringExtra(Constant.CONFIG_INTENT_ID));
    }

    @Test
    public void noCachedCategoriesOrAnEmptyOneIsToldToTheUser() throws Exception {
        // With nothing cached, the page shows the parse-error toast right away, without waiting
        // for any reply.
        activity = TestSupport.page(new Fragment_d());
        assertEquals("数据解析异常!", ShadowToast.getTextOfLatestToast());
        // the home page caches a server's empty category list as it is
        cacheCategories("");
        activity = TestSupport.page(new Fragment_d());
        assertEquals("数据解析异常!", ShadowToast.getTextOfLatestToast());
        // their requests (no category) are answered before the next page asks
        TestSupport.settle();

        // A category with no goods leaves the grid empty, and its reply brings a toast of its own.
        cacheCategories("{\"id\":3}");
        show(new Fragment_d(), 0);
        TestSupport.waitUntil(() -> "当前分类为空!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
