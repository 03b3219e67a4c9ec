/*
 * Robolectric tests of the mine tab in the chat MainActivity, run against the local BackendServer
 * after a sign-in. openMineTab waits for the friend-circle page before switching tabs, and the
 * helpers then poll view texts because profile data arrives from asynchronous replies. The tests
 * cover the profile shown and a tile opening its screen, and logout through the settings dialog
 * with the logged-out behaviour that follows. They also check that the upgrade event starts
 * MembershipUpgradeActivity only while this tab is shown.
 */
package com.jalvevex.hongxin.netease_nim_chat.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.mine.MyVoucherActivity;
import com.jalvevex.hongxin.activity.mine.membership_upgrade.MembershipUpgradeActivity;
import com.jalvevex.hongxin.activity.user.LoginActivity;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatMineFragmentTest {

    /**
     * Set by openMineTab. text and waitForText read views through it, so they may only run after
     * that helper.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Profile fields are filled from a server reply, so the tests poll until the expected text
     * appears rather than asserting at once.
     */
    private void waitForText(final int id, final String expected) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(id));
            }
        });
    }

    /** Signs in, opens the chat main screen, lets the friend-circle page load, shows the tab. */
    private void openMineTab() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        main = TestSupport.chatMain();
        // Waiting for the friend-circle WebView to load first means the screen's startup requests
        // have been answered before the mine tab is tapped.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf((WebView) main.findViewById(R.id.index_webview)).getLastLoadedUrl() != null;
            }
        });
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
    }

    @Test
    public void showsTheStoredUsersProfileAndATileOpensItsScreen() throws Exception {
        openMineTab();
        waitForText(R.id.mineloginTv, "小红");
        // Once the nickname has arrived, the other fields are expected to be filled as well. The
        // integral amount is shown with a ￥ prefix and two decimals.
        assertEquals("12.50", text(R.id.mine_balance_amount));
        assertEquals("￥268.00", text(R.id.mine_integral_amount));
        assertEquals("2", text(R.id.mine_identityTv));

        // While logged in, tile index_mine_lable5 is expected to open MyVoucherActivity.
        TestSupport.click(main, R.id.index_mine_lable5);
        assertEquals(MyVoucherActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAccountRestoresTheLoggedOutStateAndTilesAskForLogin() throws Exception {
        openMineTab();
        waitForText(R.id.mineloginTv, "小红");
        TestSupport.click(main, R.id.rl_mine7_setting_info);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出当前账号吗?", shadowOf(exit).getMessage());
        // Pressing the positive button of the exit dialog logs out, and settle lets the resulting
        // view updates run.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        // After logout the header returns to its defaults: '立即登录' (log in now), zero amounts and
        // the '用户身份' placeholder. Both the stored user and the CONFIG_IS_LOGIN flag must be
        // cleared as well.
        assertEquals("立即登录", text(R.id.mineloginTv));
        assertEquals("0", text(R.id.mine_balance_amount));
        assertEquals("￥0.00", text(R.id.mine_integral_amount));
        assertEquals("用户身份", text(R.id.mine_identityTv));
        assertNull(SharePreferenceUtils.getInstance(main).getUser());
        assertFalse(PreferenceUtil.getBooleanSharePreference(main, Constant.CONFIG_IS_LOGIN, false));

        ShadowActivity shadow = shadowOf(main);
        // Earlier starts are cleared so that only starts caused by the clicks below count toward
        // the assertNull.
        shadow.clearNextStartedActivities();
        TestSupport.click(main, R.id.index_mine_lable5);
        // While logged out, the same tile only shows a dialog asking whether to go and log in, and
        // starts no activity.
        assertEquals("您还没有登录，是否去登录?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadow.getNextStartedActivity());
        // Tapping the header text while logged out opens LoginActivity.
        TestSupport.click(main, R.id.mineloginTv);
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUpgradeEventOpensTheUpgradeWithTheLevelOnlyWhileTheTabIsShown() throws Exception {
        openMineTab();
        waitForText(R.id.mineloginTv, "小红");
        // The test reads the next started activity right after post, so it expects the event to be
        // handled on the posting thread.
        EventBus.getDefault().post(new EventBean("EVENT_CONFIRM_GO_UPGRADE"));
        Intent upgrade = shadowOf(main).getNextStartedActivity();
        assertEquals(MembershipUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        // The level extra is '2', the same value the first test reads from mine_identityTv.
        assertEquals("2", upgrade.getStringExtra(Constant.CONFIG_INTENT_USER_LEVEL_TYPE));

        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(0).performClick();
        // Starts from the first post are cleared, so the null below reflects only the second post,
        // which is made while the friend-circle tab is shown.
        shadowOf(main).clearNextStartedActivities();
        EventBus.getDefault().post(new EventBean("EVENT_CONFIRM_GO_UPGRADE"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
