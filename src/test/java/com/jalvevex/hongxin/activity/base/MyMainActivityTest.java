/*
 * Robolectric tests of MyMainActivity covering its four-page pager and bottom bar, the start flag
 * that picks the cart, the return to a goods screen after a cart jump, and back-press exit. They
 * also cover logout and the dialog shown without a network. Each test resets the test backend and
 * grants the four permissions first. It then starts the screen through MyMainActivity.start from a
 * bare activity, so the screen gets the same Intent the app sends. Checks read the pager's current
 * item, the label colours, toasts, dialogs and the Intents the screen starts.
 */
package com.jalvevex.hongxin.activity.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.goods.GoodsDetailActivity;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.fragment.MineFragment;
import com.jalvevex.hongxin.fragment.ShopCarFragment;
import com.jalvevex.hongxin.selfview.CustomViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {

    /**
     * TABS[i] and LABELS[i] are the tab and label of page i.
     */
    private static final int[] TABS = {R.id.rl_index, R.id.rl_business, R.id.rl_group, R.id.rl_my};
    private static final int[] LABELS = {R.id.main_indexTv, R.id.main_businessTv, R.id.main_groupTv, R.id.main_myTv};

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // granted before, so that the screen's permission request starts nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Builds the screen from the Intent that MyMainActivity.start sends from another screen. */
    private static ActivityController<MyMainActivity> startMain(Intent extras) {
        // A plain activity acts as the caller, so the Intent captured below is exactly what start
        // builds, extras and flags included.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyMainActivity.start(caller, extras);
        Intent sent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), sent.getComponent().getClassName());
        // setup runs create, start and resume with that Intent.
        return Robolectric.buildActivity(MyMainActivity.class, sent).setup();
    }

    /** The page shown and the one highlighted label of the bottom bar. */
    private static void assertTab(MyMainActivity activity, int tab) {
        assertEquals(tab, activity.mViewPager.getCurrentItem());
        int active = activity.getResources().getColor(R.color.main_bg);
        // Exactly one label may have the main_bg colour, the one at index tab; for tab 2, labels
        // 0, 1 and 3 must differ from it.
        for (int i = 0; i < LABELS.length; i++) {
            int color = ((TextView) activity.findViewById(LABELS[i])).getCurrentTextColor();
            assertEquals("label " + i, i == tab, color == active);
        }
    }

    private static void back(MyMainActivity activity) {
        // Only ACTION_DOWN is sent. The idle lets work posted by the key handling, such as a toast
        // or a started screen, run before the checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomBarAndPagesFollowClicksAndSwipes() {
        MyMainActivity activity = startMain(null).get();
        // Pages 1 and 3 both hold a MineFragment, and page 2 holds the cart.
        assertEquals(4, activity.mAdapter.getCount());
        assertTrue(activity.mAdapter.getItem(1) instanceof MineFragment);
        assertTrue(activity.mAdapter.getItem(2) instanceof ShopCarFragment);
        assertTrue(activity.mAdapter.getItem(3) instanceof MineFragment);
        assertTab(activity, 0);
        // The clicks go from the last tab back to the first, so every click changes the page.
        for (int tab : new int[]{3, 2, 1, 0}) {
            TestSupport.click(activity, TABS[tab]);
            assertTab(activity, tab);
        }
        // a swipe to the left moves one page on, a swipe back one page back
        CustomViewPager pager = activity.mViewPager;
        assertTrue(pager.getWidth() > 0);
        // Each pair is a drag direction and the page expected afterwards. Starting from page 0,
        // two leftward drags reach pages 1 and 2, and a rightward drag returns to 1.
        for (int[] swipe : new int[][]{{-1, 1}, {-1, 2}, {1, 1}}) {
            pager.beginFakeDrag();
            // Seven steps of a tenth of the width drag 70% of a page, with 20 ms of clock between
            // steps.
            for (int i = 0; i < 7; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                pager.fakeDragBy(swipe[0] * pager.getWidth() * 0.1f);
            }
            pager.endFakeDrag();
            // the frames that run the pager's scroll to the page (nothing draws here)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll();
            pager.computeScroll();
            assertTab(activity, swipe[1]);
        }
    }

    @Test
    public void flagTwoOpensTheCart() {
        // The same Intent is reused, and each putExtra replaces the flag: 2 opens page 2, while 3
        // falls back to page 0.
        Intent extras = new Intent();
        extras.putExtra(Constant.CONFIG_PREFERENCE_FLAG_ID, 2);
        assertTab(startMain(extras).get(), 2);
        extras.putExtra(Constant.CONFIG_PREFERENCE_FLAG_ID, 3);
        assertTab(startMain(extras).get(), 0);

        // the screen already running gets the flag through onNewIntent (SINGLE_TOP)
        ActivityController<MyMainActivity> running = startMain(null);
        extras.putExtra(Constant.CONFIG_PREFERENCE_FLAG_ID, 2);
        // The Intent comes from the running screen's own start call and is delivered to it, so no
        // second screen is built.
        MyMainActivity.start(running.get(), extras);
        running.newIntent(shadowOf(running.get()).getNextStartedActivity());
        assertTab(running.get(), 2);
    }

    @Test
    public void backAfterACartJumpReopensTheGoods() {
        MyMainActivity activity = startMain(null).get();
        // The event's msg carries the goods id. The screen handles the post at once, since the tab
        // is checked without idling the looper.
        EventBean jump = new EventBean("EVENT_JUMP_TO_SHOPCART");
        jump.setMsg("7");
        EventBus.getDefault().post(jump);
        assertTab(activity, 2);
        back(activity);
        // Back after the jump starts the goods screen again for id 7, marked as a return to the
        // list.
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("7", goods.getStringExtra(Constant.CONFIG_INTENT_ID));
        assertTrue(goods.getBooleanExtra(Constant.CONFIG_IS_BACKTO_LIST, false));

        // The search variant of the jump sets the from-search flag on the goods Intent.
        EventBean search = new EventBean("EVENT_JUMP_TO_SHOPCART_SEARCH");
        search.setMsg("9");
        EventBus.getDefault().post(search);
        back(activity);
        goods = shadowOf(activity).getNextStartedActivity();
        assertEquals("9", goods.getStringExtra(Constant.CONFIG_INTENT_ID));
        assertTrue(goods.getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false));

        // a tab change drops the pending return
        EventBus.getDefault().post(jump);
        TestSupport.click(activity, R.id.rl_my);
        back(activity);
        // With no return pending, back starts nothing and shows only the exit prompt.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceExitsAndOtherKeysAreLeftToTheSystem() {
        MyMainActivity activity = startMain(null).get();
        for (int i = 0; i < 2; i++) {
            // Each volume key returns false, leaving it to the system; the toast check below shows
            // it did not count as a first back press.
            assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The clock is not advanced between the two presses, so the second falls within the
        // prompt's window and finishes the screen.
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutClosesTheRunningScreen() {
        ActivityController<MyMainActivity> controller = startMain(null);
        MyMainActivity activity = controller.get();
        // The screen is expected to finish only on receiving the Intent that logout(activity,
        // true) starts, checked below.
        MyMainActivity.logout(activity, true);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // SINGLE_TOP hands the Intent to the running screen
        controller.newIntent(sent);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkOffersTheSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at start-up, the screen shows the settings dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        MyMainActivity activity = startMain(null).get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络连接不可用，是否进行设置?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the click's posted work run before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
