/*
 * Robolectric test of the chat MainActivity after a sign-in. It checks which fragments sit in the
 * two tab containers and the two tab labels, '朋友圈' (friend circle) and '我的' (mine). It also checks
 * that tapping a tab shows its container with View.VISIBLE and hides the other with View.GONE.
 */
package com.jalvevex.hongxin.netease_nim_chat.main.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.fragment.WebViewTelecastFragment;
import com.jalvevex.hongxin.netease_nim_chat.main.fragment.ChatMineFragment;
import com.jalvevex.hongxin.netease_nim_chat.main.fragment.FriendCircleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void loginOpensTheFriendCircleAndMineTabs() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        MainActivity main = TestSupport.chatMain();
        // settle lets the asynchronous login work and the fragment transactions finish before the
        // FragmentManager is queried.
        TestSupport.settle();
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.main_friend_circle_container) instanceof FriendCircleFragment);
        assertTrue(fm.findFragmentById(R.id.friends_circle_fragment) instanceof WebViewTelecastFragment);
        assertTrue(fm.findFragmentById(R.id.main_chat_mine_container) instanceof ChatMineFragment);
        // With a user signed in, no chat-rooms fragment is expected at all.
        assertNull(fm.findFragmentById(R.id.chat_rooms_fragment));

        // The bar's children are TextViews in tab order: index 0 is friend circle and index 1 is
        // mine. The test clicks them by this index.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_tab_bar);
        assertEquals("朋友圈", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("我的", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_friend_circle_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_chat_mine_container).getVisibility());

        bar.getChildAt(1).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.main_friend_circle_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_chat_mine_container).getVisibility());
        // Switching to the mine tab is expected to mark its fragment as user-visible, not only to
        // change the container's visibility.
        assertTrue(fm.findFragmentById(R.id.main_chat_mine_container).getUserVisibleHint());
        bar.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_friend_circle_container).getVisibility());
    }
}
