/*
 * Robolectric tests of the friend-circle web page on the chat main screen, run against the local
 * BackendServer. Each test signs in through TestSupport, opens MainActivity and reads what the
 * index_webview WebView last loaded through its Robolectric shadow. The tests cover the page URL
 * built from the login, a reload only after the publish screen returns RESULT_OK, the login link,
 * and no load at all when the server refuses the stored token.
 */
package com.jalvevex.hongxin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.mine.friend_cicre.AddFriendCircleActivity;
import com.jalvevex.hongxin.activity.user.LoginActivity;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity;
import com.jalvevex.hongxin.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTelecastFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    private static String lastUrl(MainActivity main) {
        // Robolectric's shadow records each loadUrl call, so this stays null until the fragment
        // has loaded something.
        return shadowOf((WebView) main.findViewById(R.id.index_webview)).getLastLoadedUrl();
    }

    private static MainActivity pageLoaded() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        final MainActivity main = TestSupport.chatMain();
        // The page URL comes from an asynchronous server reply, so the helper polls until the
        // WebView has loaded anything before a test reads it.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastUrl(main) != null;
            }
        });
        return main;
    }

    @Test
    public void loadsTheFriendCirclePageWithTheUsersTokenAndId() throws Exception {
        MainActivity main = pageLoaded();
        User user = SharePreferenceUtils.getInstance(main).getUser();
        // BackendServer.start() returns the already running base URL, which ends in /HongChatApp/.
        // With a token abc the expected value is base +
        // moments/page?lt-token=abc&lt-id=1&type=&platform=android. The lt-id=1 and the empty type
        // are written out here and are not read from the user.
        assertEquals(BackendServer.start() + "moments/page?lt-token=" + user.getmToken() + "&lt-id=1&type=&platform=android",
                lastUrl(main));
    }

    @Test
    public void publishReloadsThePageOnlyOnResultOkAndTheLoginLinkOpensLogin() throws Exception {
        MainActivity main = pageLoaded();
        String page = lastUrl(main);
        ShadowActivity shadow = shadowOf(main);
        TestSupport.click(main, R.id.top_right_rl);
        // The publish button must start AddFriendCircleActivity for a result, otherwise
        // getNextStartedActivityForResult holds nothing and this line throws.
        Intent publish = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AddFriendCircleActivity.class.getName(), publish.getComponent().getClassName());

        ((WebView) main.findViewById(R.id.index_webview)).loadUrl("about:blank");
        // The WebView was pointed at about:blank just before, so a reload shows up as the page URL
        // coming back; a cancelled publish must leave about:blank in place.
        shadow.receiveResult(publish, Activity.RESULT_CANCELED, null);
        assertEquals("about:blank", lastUrl(main));
        // Only RESULT_OK is expected to make the fragment load the friend-circle URL again.
        shadow.receiveResult(publish, Activity.RESULT_OK, null);
        assertEquals(page, lastUrl(main));

        // The login link opens LoginActivity with a plain start, which is why it is read with
        // getNextStartedActivity rather than the for-result variant.
        TestSupport.click(main, R.id.base_login_tv);
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedLinkLoadsNothing() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        BackendServer.reset(); // the stand-in forgets the login: its token is refused (405)
        MainActivity main = TestSupport.chatMain();
        // settle lets the refused reply be handled. With the token dropped, BackendServer fails
        // the request, and the fragment is expected to load nothing, so the last URL stays null.
        TestSupport.settle();
        assertNull(lastUrl(main));
    }
}
