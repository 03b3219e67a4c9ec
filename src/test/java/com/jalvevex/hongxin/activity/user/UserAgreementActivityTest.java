/*
 * Builds the user agreement screen through its full lifecycle. Checks that the top bar shows the
 * title 用户协议 and that tapping the back arrow finishes the screen.
 */
package com.jalvevex.hongxin.activity.user;

import android.widget.TextView;

import com.jalvevex.hongxin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void opensWithItsTitleAndBacksOut() {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.top_title_tv)).getText().toString());
        activity.findViewById(R.id.top_back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
