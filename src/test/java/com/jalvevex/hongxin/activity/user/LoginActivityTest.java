/*
 * Exercises `LoginActivity` against the test backend. The cases cover launcher routing, local
 * field checks, password and SMS-code login, remembered credentials, forwarding on a stored login,
 * the register and forgot links, WeChat/QQ buttons and the kicked-out notice. Most tests type into
 * the fields, click through `TestSupport` and then wait for an asynchronous outcome: a toast text,
 * a button label or a started activity. `waitForNextActivity` does the last of these. Login state
 * lives in shared preferences and outlives a single activity. Tests that build a second
 * `LoginActivity` therefore clear the stored login flag first, or the new screen forwards to the
 * chat main at once.
 */
package com.jalvevex.hongxin.activity.user;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.netease_nim_chat.DemoCache;
import com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Built fresh for each test by `setUp`; some tests create further instances that read the same
     * preferences.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before the activity is built, since its buttons send
        // requests to it.
        TestSupport.startBackend();
        // storage already allowed, so that only the screens the login opens are started
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void launcherOpensTheLoginForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this checks the manifest
        // as well as the screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity launched = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(launched.findViewById(R.id.login_phoneEt));
        assertNotNull(launched.findViewById(R.id.login_passwordEt));
        assertNotNull(launched.findViewById(R.id.login_next_ll));
    }

    @Test
    public void refusesAPhoneThatIsNotElevenDigitsAndAnEmptyPassword() {
        ((EditText) activity.findViewById(R.id.login_phoneEt)).setText("1380013800");
        ((EditText) activity.findViewById(R.id.login_passwordEt)).setText(TestSupport.PASSWORD);
        // A ten-digit number is refused before the password is looked at, with a local toast and
        // no server round trip.
        TestSupport.click(activity, R.id.login_next_ll);
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.login_phoneEt)).setText(TestSupport.MOBILE);
        ((EditText) activity.findViewById(R.id.login_passwordEt)).setText("");
        TestSupport.click(activity, R.id.login_next_ll);
        // An empty password gives a different toast from a bad number, so the checks run in order:
        // number first, then emptiness.
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginSignsInToTheChatServiceAndOpensTheChatMain() throws Exception {
        type(activity, TestSupport.MOBILE, TestSupport.PASSWORD);
        TestSupport.click(activity, R.id.login_next_ll);
        // The chat main is started only after the asynchronous login completes, so the test polls
        // for it.
        Intent next = waitForNextActivity(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A successful login sets the login flag, the chat account and the stored user; the user's
        // id and nickname come from the backend.
        assertTrue(PreferenceUtil.getBooleanSharePreference(activity, Constant.CONFIG_IS_LOGIN, false));
        assertEquals(TestSupport.MOBILE, DemoCache.getAccount());
        User user = SharePreferenceUtils.getInstance(activity).getUser();
        assertEquals("1", user.getmId());
        assertEquals("小红", user.getmNick());
        assertTrue(user.getmToken().length() > 0);
    }

    @Test
    public void aRefusedPasswordShowsTheServersTextAndStaysSignedOut() throws Exception {
        type(activity, TestSupport.MOBILE, "wrong-password");
        TestSupport.click(activity, R.id.login_next_ll);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码错误!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Lets any late work run after the toast, so a delayed start of the next screen would
        // still be caught.
        TestSupport.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferenceUtil.getBooleanSharePreference(activity, Constant.CONFIG_IS_LOGIN, false));
        // No user object is stored when the password is refused.
        assertNull(SharePreferenceUtils.getInstance(activity).getUser());
    }

    @Test
    public void theSmsCodeIsIssuedForLoginAndTheButtonCountsDown() throws Exception {
        final TextView codeButton = (TextView) activity.findViewById(R.id.check_codeTv);
        ((EditText) activity.findViewById(R.id.login_phoneEt)).setText("138");
        // "138" is too short and is refused locally before any code request.
        TestSupport.click(activity, R.id.check_codeTv);
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());
        // a number the server refuses: its text, and the button takes the corrected number
        ((EditText) activity.findViewById(R.id.login_phoneEt)).setText("13600136000");
        // This number is well formed but unknown to the backend, so the toast text comes from the
        // server's reply.
        TestSupport.click(activity, R.id.check_codeTv);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该手机号未注册!".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        ((EditText) activity.findViewById(R.id.login_phoneEt)).setText(TestSupport.MOBILE);
        // The corrected number is read again at the click, not kept from the refused one.
        TestSupport.click(activity, R.id.check_codeTv);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the button label because the countdown starts only after the server
                // accepts the request.
                return codeButton.getText().toString().endsWith("秒后重发");
            }
        });
        assertEquals("验证码发送成功!", ShadowToast.getTextOfLatestToast());
        // The button stays disabled during the countdown, so a second code cannot be requested.
        assertFalse(codeButton.isEnabled());
        // The backend records the code under the number and the `"USE_LOGIN"` purpose, so the
        // activity asked for a login code and not some other kind.
        assertNotNull(BackendServer.store().lastCode(TestSupport.MOBILE, "USE_LOGIN"));
    }

    @Test
    public void aRememberedPasswordIsFilledInOnTheNextStartAndAForgottenOneIsNot() throws Exception {
        // Ticks the remember-password option before logging in.
        TestSupport.click(activity, R.id.login_remember_pwd_ll);
        type(activity, TestSupport.MOBILE, TestSupport.PASSWORD);
        TestSupport.click(activity, R.id.login_next_ll);
        waitForNextActivity(activity);
        // Clears the login flag; otherwise the next `LoginActivity` would forward to the chat main
        // at once and never show the filled fields.
        PreferenceUtil.putBooleanSharePreference(activity, Constant.CONFIG_IS_LOGIN, false);
        // A new instance reads the remembered number and password from preferences during
        // `setup()`.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestSupport.MOBILE, text(again, R.id.login_phoneEt));
        assertEquals(TestSupport.PASSWORD, text(again, R.id.login_passwordEt));

        // unticked again: the next login stores no password
        TestSupport.click(again, R.id.login_remember_pwd_ll);
        // The fields are already filled from the remembered values, so no typing is needed before
        // logging in.
        TestSupport.click(again, R.id.login_next_ll);
        waitForNextActivity(again);
        // Any activity works as the context here, since the flag lives in shared preferences and
        // not in the instance.
        PreferenceUtil.putBooleanSharePreference(activity, Constant.CONFIG_IS_LOGIN, false);
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the option unticked, the number is not filled in either, not just the password.
        assertEquals("", text(third, R.id.login_phoneEt));
        assertEquals("", text(third, R.id.login_passwordEt));
    }

    @Test
    public void aStoredLoginForwardsToTheChatMainAtOnce() {
        PreferenceUtil.putBooleanSharePreference(activity, Constant.CONFIG_IS_LOGIN, true);
        // Forwarding happens during `setup()` itself, so the next started activity is already
        // there without waiting.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The chat main is told through an extra that it was opened from a stored login.
        assertTrue(next.getBooleanExtra(Constant.CONFIG_IS_LOGIN, false));
        assertTrue(again.isFinishing());
    }

    @Test
    public void registerAndForgotLinksOpenTheirScreens() {
        TestSupport.click(activity, R.id.login_regiest_tv);
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The register link passes `"PWD"` under this key.
        assertEquals("PWD", register.getStringExtra(Constant.CONFIG_INENT_IS_PAY_PWD));

        TestSupport.click(activity, R.id.login_issue_tv);
        Intent forgot = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginGetBackPwdOne.class.getName(), forgot.getComponent().getClassName());
    }

    @Test
    public void weChatAndQqButtonsRunThroughTheirSignInServices() throws Exception {
        TestSupport.click(activity, R.id.login_wxImg);
        // No WeChat client is installed in the test environment, so the button stops at once with
        // a toast.
        assertEquals("微信客户端未安装!无法通过微信登录!", ShadowToast.getTextOfLatestToast());

        TestSupport.click(activity, R.id.login_qqImg);
        // QQ sign-in does not complete here: after all work settles, nothing is started, the flag
        // stays unset and the form stays open.
        TestSupport.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferenceUtil.getBooleanSharePreference(activity, Constant.CONFIG_IS_LOGIN, false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aKickedOutStartShowsTheOfflineNotice() {
        // `start` is called with `true` for a kicked-out start; the intent it launches is captured
        // and used to build a new instance.
        LoginActivity.start(activity, true);
        Intent kicked = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(LoginActivity.class, kicked).setup();
        // The offline notice is shown while that instance is set up, with no user action.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("下线通知", shadowOf(dialog).getTitle().toString());
        assertEquals("你的帐号被移动端踢出下线，请确定帐号信息安全", shadowOf(dialog).getMessage().toString());
    }

    /**
     * Fills the number and password fields of the given instance, so tests can work on activities
     * other than the field.
     */
    private static void type(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.login_phoneEt)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_passwordEt)).setText(password);
    }

    private static String text(LoginActivity login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    /**
     * The intent is kept in a one-element array because the anonymous callable cannot assign a
     * local variable.
     */
    private static Intent waitForNextActivity(final LoginActivity login) throws Exception {
        final Intent[] next = new Intent[1];
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // `getNextStartedActivity` removes the intent it returns, so it is saved on the
                // first non-null result instead of being fetched again.
                next[0] = shadowOf(login).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }
}
