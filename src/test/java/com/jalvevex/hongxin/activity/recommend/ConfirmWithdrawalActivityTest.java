/*
 * Checks the withdrawal form against the test backend. A signed-in user fills the name and account
 * fields and presses submit. The test then looks both at what the screen did (toast, result code,
 * finishing) and at what the backend recorded. The form is refused locally when a field is blank.
 * A server refusal leaves the form open with the server's text.
 */
package com.jalvevex.hongxin.activity.recommend;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmWithdrawalActivityTest {

    private ConfirmWithdrawalActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // `setup()` drives the activity through create, start and resume, so its views exist and
        // the click listeners are attached.
        activity = Robolectric.buildActivity(ConfirmWithdrawalActivity.class).setup().get();
    }

    @Test
    public void submitsTheRequestAndClosesWithResultOk() throws Exception {
        fill("张三", "zhangsan@alipay.com");
        TestSupport.click(activity, R.id.submit_btn);
        // Submission is asynchronous, so the test polls until the activity starts finishing
        // instead of asserting right after the click.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("提现申请已提交,请等待审核!", ShadowToast.getTextOfLatestToast());
        // The backend store holds each withdrawal request it received, so the test sees the fields
        // as the server got them.
        List<JsonObject> requests = BackendServer.store().getWithdrawals();
        assertEquals(1, requests.size());
        assertEquals("张三", requests.get(0).get("account_name").getAsString());
        assertEquals("zhangsan@alipay.com", requests.get(0).get("account").getAsString());
        // Neither the account type nor `lt-id` is typed into the form, so the activity fills them
        // in itself.
        assertEquals("支付宝", requests.get(0).get("account_type").getAsString());
        assertEquals(1, requests.get(0).get("lt-id").getAsInt());
    }

    @Test
    public void refusesAnEmptyNameOrAccountAndShowsTheServersRefusal() throws Exception {
        // A name of only spaces is refused just like an empty one.
        fill("  ", "zhangsan@alipay.com");
        TestSupport.click(activity, R.id.submit_btn);
        assertEquals("姓名和账户不能为空!", ShadowToast.getTextOfLatestToast());
        fill("张三", "");
        TestSupport.click(activity, R.id.submit_btn);
        assertEquals("姓名和账户不能为空!", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // Nothing reached the server: both refusals happened before any request was made.
        assertTrue(BackendServer.store().getWithdrawals().isEmpty());

        // the server forgets the login (405): its text is shown and the form stays
        BackendServer.reset();
        fill("张三", "zhangsan@alipay.com");
        TestSupport.click(activity, R.id.submit_btn);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "登录已失效,请重新登录!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A refusal from the server must not close the screen.
        assertFalse(activity.isFinishing());
        assertTrue(BackendServer.store().getWithdrawals().isEmpty());
    }

    /**
     * Replaces the text of both fields each time, so earlier input never carries over.
     */
    private void fill(String name, String account) {
        ((EditText) activity.findViewById(R.id.name_et)).setText(name);
        ((EditText) activity.findViewById(R.id.card_zfb_et)).setText(account);
    }
}
