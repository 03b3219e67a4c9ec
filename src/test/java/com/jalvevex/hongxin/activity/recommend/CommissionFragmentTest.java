/*
 * Checks the paged commission list shown by `CommissionFragment` against the test backend. `setUp`
 * starts the backend, signs in, shows the fragment in a host activity and keeps its
 * pull-to-refresh widget and inner list. The test drives the list only through synthetic finger
 * drags from `drag`. It then polls the adapter with `waitForRows` until the expected count
 * appears, and reads rows back with `assertRow`.
 */
package com.jalvevex.hongxin.activity.recommend;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommissionFragmentTest {

    /**
     * The outer widget that receives the touch events; pulling on it triggers loading.
     */
    private PullToRefreshListView pull;
    /**
     * The inner list whose adapter count and rows the assertions read.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // The backend and the sign-in come before the fragment is created, because the first page
        // is expected with no gesture at all.
        TestSupport.startBackend();
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // its host is not in the code: it is shown as the first page of a pager
        FragmentActivity host = TestSupport.page(new CommissionFragment());
        pull = (PullToRefreshListView) host.findViewById(R.id.fragment_myrecommend_list);
        list = pull.getRefreshableView();
    }

    @Test
    public void listsTheRewardsPagesOnPullUpAndReloadsOnPullDown() throws Exception {
        // The first page arrives by itself once the fragment is shown and holds exactly ten rows.
        waitForRows(10);
        assertRow(0, "推荐用户13900139000消费奖励", "5.00", "2024-03-01 10:00:00");

        // pull up at the end of the list: the second page (the last two of the user's 12 rewards)
        list.setSelection(9);
        // Dragging from a height of 400 to 50 moves the finger upward, which is the pull-up
        // gesture; the selection first brings the last row into view.
        drag(400, 50);
        waitForRows(12);
        assertRow(11, "推荐用户消费奖励", "3.30", "2024-03-12 10:00:00");

        // all shown: no request, the toast
        list.setSelection(11);
        drag(400, 50);
        // The toast is asserted right after the gesture, without waiting, so it appears while the
        // gesture is handled.
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // After everything pending has run, the count is still twelve, so the refused pull
        // appended nothing.
        assertEquals(12, list.getAdapter().getCount());

        // pull down at the top: the first page replaces the rows
        list.setSelection(0);
        drag(50, 400);
        // The count drops back to ten, so the reload replaced the rows instead of adding to them.
        waitForRows(10);
        assertRow(0, "推荐用户13900139000消费奖励", "5.00", "2024-03-01 10:00:00");
    }

    private void waitForRows(final int count) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exact equality, not at least, so a page appended twice would keep the wait from
                // finishing.
                return list.getAdapter().getCount() == count;
            }
        });
    }

    private void assertRow(int position, String title, String money, String time) {
        // A null convertView makes the adapter build a fresh row, read straight from the adapter
        // without laying out the list.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(title, ((TextView) row.findViewById(R.id.item_commission_title_tv)).getText().toString());
        assertEquals(money, ((TextView) row.findViewById(R.id.item_commission_money_tv)).getText().toString());
        assertEquals(time, ((TextView) row.findViewById(R.id.item_commission_time_tv)).getText().toString());
    }

    /** A finger dragged over the list from one height to another and lifted. */
    private void drag(float fromY, float toY) {
        // Runs main-thread tasks due in the next 300 ms, so whatever the previous gesture queued
        // has finished first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        long down = SystemClock.uptimeMillis();
        // Start, one tenth, half way and end; for 400 to 50 that gives 400, 365, 225 and 50.
        float[] ys = {fromY, fromY + (toY - fromY) / 10, fromY + (toY - fromY) / 2, toY};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // All events share one down time, so they form one gesture; they are 20 ms apart at x
            // = 100.
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, 100, ys[i], 0));
        }
        // Lifting the finger at the final height ends the gesture, and the widget acts on the pull
        // at that point.
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        // Runs whatever the released gesture posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
