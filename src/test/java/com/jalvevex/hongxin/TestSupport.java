package com.jalvevex.hongxin;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.user.LoginActivity;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.util.PreferenceUtil;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend stand-in (started once per JVM, reset per test, after the earlier test's replies), waiting for
 * replies, and signing in through the real login screen.
 */
public final class TestSupport {

    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";
    public static final String PAY_PASSWORD = "654321";

    private TestSupport() {
    }

    public static void startBackend() throws Exception {
        // requests still on their way from an earlier test would reach the reset backend, and
        // their replies the earlier test's screens, while this test runs: let them finish first
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher();
        // Polls every 10 ms with no time limit, so a call that never ends holds the test here.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
        // Runs the replies already posted to the main thread, so they reach the earlier screens
        // before the reset.
        shadowOf(Looper.getMainLooper()).idle();
        BackendServer.start();
        // Reset after the draining, so no late request changes the new test's backend state.
        BackendServer.reset();
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Ten seconds from now; the assertion below fails the test after that.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before each check, so replies posted from OkHttp's threads run before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Checked after the condition, so a condition that turns true at the last moment still
            // passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Lets pending replies arrive, for checks that something did not happen. */
    public static void settle() throws Exception {
        // About 300 ms in all: 30 rounds of 10 ms, each running the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Clicks as a user does; ButterKnife's listeners take the next click once the looper has run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through LoginActivity, as a user does, and returns once the login is stored. */
    public static void signIn(String mobile, String password) throws Exception {
        // setup takes the screen through create, start and resume, as when it is shown.
        final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phoneEt)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_passwordEt)).setText(password);
        click(login, R.id.login_next_ll);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The login flag in PreferenceUtil's file marks the end of the sign-in.
                return PreferenceUtil.getBooleanSharePreference(login, Constant.CONFIG_IS_LOGIN, false);
            }
        });
    }

    /** Opens the chat main screen that the login (signIn) started, as the app does. */
    public static com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity chatMain() {
        Class<com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity> main =
                com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity.class;
        // The next activity started from the application must be the chat main screen. Anything
        // else started first fails the assertion.
        android.content.Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(main.getName().equals(started.getComponent().getClassName()));
        return Robolectric.buildActivity(main, started).setup().get();
    }

    /** Hosts the fragment in a bare FragmentActivity (the screens that hold it are not in the code). */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // android.R.id.content is the activity's root view, so the fragment fills the screen.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Shows the fragment as the first page of a ViewPager, as the screens that hold such pages do. */
    public static FragmentActivity page(final Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = new android.support.v4.view.ViewPager(activity);
        // FragmentPagerAdapter names its fragments by the pager's id, so the pager needs one.
        pager.setId(R.id.container);
        activity.setContentView(pager);
        pager.setAdapter(new android.support.v4.app.FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger put on the view, dragged down (toY > fromY) or up and lifted, as a user pulls. */
    public static void pull(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Five equal steps, 10 ms apart. For example, 300 to 50 moves by -50 each: 250, 200, 150,
        // 100, 50.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        // Lifted 10 ms after the last move, at the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
