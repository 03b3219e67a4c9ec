/*
 * Drives MineFragment as the second tab of MyMainActivity against the local test backend, with
 * storage, camera and fine location permissions granted before each test. openTab builds the main
 * activity, clicks rl_business and takes fragment index 1 from mFragments. text, tap and
 * waitForText then read, click and poll views inside that tab. signInAndWaitForProfile signs in
 * through TestSupport and waits until the tab shows the backend's balance of ￥268.00. Tests cover
 * the logged-out tab, a restored and a forgotten login, tiles asking for the login, adding
 * customer service as a chat friend, and refreshes from events, child results and leaving the
 * account.
 */
package com.jalvevex.hongxin.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.base.MyMainActivity;
import com.jalvevex.hongxin.activity.mine.membership_upgrade.MembershipUpgradeActivity;
import com.jalvevex.hongxin.activity.my_order.MyOrderMenuActivity;
import com.jalvevex.hongxin.activity.recharge.rewards_member.MembershipGradeActivity2;
import com.jalvevex.hongxin.activity.user.LoginActivity;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.netease_nim_chat.DemoCache;
import com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab as MyMainActivity hosts it: its second tab (rl_business). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * The customer-service chat account the share tile adds and opens.
     */
    private static final String SERVICE = "13700137000";

    private MyMainActivity activity;
    private MineFragment tab;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Granted up front, so checks of these permissions in the hosted screens succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void openTab() {
        activity = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        TestSupport.click(activity, R.id.rl_business);
        // The cast relies on this tab sitting at index 1 of mFragments.
        tab = (MineFragment) activity.mFragments.get(1);
    }

    private String text(int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        tab.getView().findViewById(id).performClick();
        // Runs work posted by the click before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForText(final int id, final String expected) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(id));
            }
        });
    }

    /**
     * The values the tab shows with nobody signed in.
     */
    private void assertLoggedOut() {
        assertEquals("立即登录", text(R.id.mineloginTv));
        assertEquals("0", text(R.id.mine_balance_amount));
        assertEquals("￥0.00", text(R.id.mine_integral_amount));
        assertEquals("用户身份", text(R.id.mine_identityTv));
    }

    private void signInAndWaitForProfile() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // the login screen's own jump to the chat main screen
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tab shows the money field as ￥268.00 once the profile reply has been applied.
        waitForText(R.id.mine_integral_amount, "￥268.00");
    }

    @Test
    public void signingInFromTheTabShowsTheProfile() throws Exception {
        openTab();
        assertLoggedOut();
        tap(R.id.mineloginTv);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the login screen tells the visible tab to refresh; the tab asks user/personInfo
        signInAndWaitForProfile();
        assertEquals("12.50", text(R.id.mine_balance_amount));
        assertEquals("2", text(R.id.mine_identityTv));
        assertEquals("小红", text(R.id.mineloginTv));
        // The avatar address is kept in the static Constant.CURRENT_AVATAR.
        assertTrue(Constant.CURRENT_AVATAR.endsWith("/img/avatar1.png"));
        // the name no longer reads as the login link
        tap(R.id.mineloginTv);
        // A click on the displayed name starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStoredLoginAfterARestartOrAnExpiredOneKeepsTheTabWorking() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // a new run of the app: the login is stored, the chat service is not signed in yet
        DemoCache.setAccount(null);
        openTab();
        waitForText(R.id.mine_integral_amount, "￥268.00");
        assertEquals("小红", text(R.id.mineloginTv));

        // the server forgets the login: no profile arrives, the QR-code tile says so
        BackendServer.reset();
        openTab();
        TestSupport.settle();
        // Drops intents started earlier, so the assertNull below sees only what the tile's click
        // started.
        shadowOf(activity).clearNextStartedActivities();
        tap(R.id.rl_mine2_recommend);
        assertEquals("数据解析异常!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tilesAskForTheLoginFirst() throws Exception {
        openTab();
        tap(R.id.rl_mine5_order);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，是否去登录?", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button is what opens the login screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signInAndWaitForProfile();
        tap(R.id.rl_mine5_order);
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderMenuActivity.class.getName(), orders.getComponent().getClassName());
        // The order tile opens the order menu with selection 0.
        assertEquals(0, orders.getIntExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, -1));
    }

    @Test
    public void customerServiceIsAddedAsAFriendThenChattedWith() throws Exception {
        openTab();
        signInAndWaitForProfile();
        FriendService friends = NIMClient.getService(FriendService.class);
        // Not a friend before the first tap. After the first pass adds the friend, the second pass
        // checks the direct path to the chat.
        assertFalse(friends.isMyFriend(SERVICE));
        for (int i = 0; i < 2; i++) {
            // first as a new friend (added, then the chat), then as a friend (the chat at once)
            tap(R.id.rl_mine3_share);
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Each call takes one intent off the started queue, so non-matching intents
                    // are consumed while waiting for the chat.
                    Intent chat = shadowOf(activity).getNextStartedActivity();
                    return chat != null && chat.getComponent().getClassName().equals(P2PMessageActivity.class.getName())
                            && SERVICE.equals(chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
                }
            });
            assertTrue(friends.isMyFriend(SERVICE));
        }
    }

    @Test
    public void eventsAndChildResultsRefreshTheTab() throws Exception {
        openTab();
        signInAndWaitForProfile();

        // only the visible of the two "mine" tabs opens the upgrade, with the user's level
        EventBus.getDefault().post(new EventBean("EVENT_CONFIRM_GO_UPGRADE"));
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(MembershipUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        // The upgrade screen receives the user's level, 2, the same value the identity field
        // shows.
        assertEquals("2", upgrade.getStringExtra(Constant.CONFIG_INTENT_USER_LEVEL_TYPE));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a child answering 145 reloads the profile from the server
        BackendServer.store().getUser(TestSupport.MOBILE).addProperty("money", "300.00");
        tap(R.id.rl_mine5_order);
        // Answers the order screen's start with result code 145.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 145, null);
        waitForText(R.id.mine_integral_amount, "￥300.00");

        // 136 to a 133 request shows the stored user's name
        User user = SharePreferenceUtils.getInstance(activity).getUser();
        user.setmNick("新名字");
        // The new name is saved only locally, so it can appear on the tab only by reading the
        // stored user.
        SharePreferenceUtils.getInstance(activity).saveUser(user);
        tap(R.id.mine_mid1_linear);
        Intent grade = shadowOf(activity).getNextStartedActivity();
        assertEquals(MembershipGradeActivity2.class.getName(), grade.getComponent().getClassName());
        // Result 136 to the grade screen's request makes the tab read the stored user's name.
        shadowOf(activity).receiveResult(grade, 136, null);
        assertEquals("新名字", text(R.id.mineloginTv));

        // leaving the account clears the stored login and shows the logged-out tab
        DialogUtil.exitAccountDialog(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog resets every field to its logged-out value.
        assertLoggedOut();
        // Leaving the account removes the stored user and sets the stored login flag to false.
        assertNull(SharePreferenceUtils.getInstance(activity).getUser());
        assertFalse(PreferenceUtil.getBooleanSharePreference(activity, Constant.CONFIG_IS_LOGIN, false));
    }
}
