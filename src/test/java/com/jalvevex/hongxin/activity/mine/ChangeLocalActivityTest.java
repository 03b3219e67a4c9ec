/*
 * Tests ChangeLocalActivity in its nickname mode against BackendServer. The screen is opened with
 * the current nickname, which shows as the field's hint. The test clears the field and checks that
 * an empty save is refused without closing the screen. It then saves a new value and waits for the
 * screen to finish. Finally it checks the result intent, the success toast and the user record in
 * the backend store.
 */
package com.jalvevex.hongxin.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeLocalActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
    }

    @Test
    public void refusesAnEmptyNicknameThenSavesItAndReturnsIt() throws Exception {
        // The type extra "nickName" picks the nickname mode. The nickname extra becomes the hint
        // checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeLocalActivity.class)
                .putExtra(Constant.CONFIG_INTENT_TYPE, "nickName")
                .putExtra(Constant.CONFIG_INTENT_NICK_NAME, "小红");
        final ChangeLocalActivity activity = Robolectric.buildActivity(ChangeLocalActivity.class, intent).setup().get();
        EditText field = (EditText) activity.findViewById(R.id.change_local_et);
        assertEquals("小红", field.getHint().toString());

        field.setText("新");
        // re_modify_iv empties the typed text, so the save that follows sees an empty field and
        // shows the basic_empty string.
        TestSupport.click(activity, R.id.re_modify_iv);
        TestSupport.click(activity, R.id.save_tv);
        assertEquals(activity.getString(R.string.basic_empty), ShadowToast.getTextOfLatestToast());
        // Settling first makes sure no later step closes the screen after the refusal.
        TestSupport.settle();
        assertFalse(activity.isFinishing());

        field.setText("红红");
        TestSupport.click(activity, R.id.save_tv);
        // The save goes to the backend, so the test polls for the finish instead of checking at
        // once.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new nickname comes back under the CONFIG_INTENT_ADDRESS_PHONE key.
        assertEquals("红红", shadowOf(activity).getResultIntent().getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("红红", BackendServer.store().getUser(TestSupport.MOBILE).get("nickname").getAsString());
    }
}
