/*
 * Tests CertificationActivity's form submit and the link to its rules page, against BackendServer.
 * setUp signs in and builds a fresh activity for each test. The form test goes through the
 * validation toasts in order, then makes a valid submit and waits for the success dialog. It
 * checks what the backend stored, then confirms the dialog while a RefreshListener is registered
 * on the default EventBus. The rules test follows the intent started by the top-right link into
 * CertificationRulesActivity and checks the HTML its WebView was given.
 */
package com.jalvevex.hongxin.activity.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.bean.EventBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    /**
     * Rebuilt in setUp before every test, so no form state carries from one test to the next.
     */
    private CertificationActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
    }

    @Test
    public void refusesAnEmptyFormThenSendsItAndClosesWithARefresh() throws Exception {
        // With an empty form, the name check fires first. With a name but an empty second field,
        // the mobile-number toast follows, and the backend store is still empty.
        TestSupport.click(activity, R.id.commit_Btn);
        assertEquals("请输入您的姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.distribution_name_et)).setText(" 张三 ");
        TestSupport.click(activity, R.id.commit_Btn);
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().getCertifications().isEmpty());

        ((EditText) activity.findViewById(R.id.distribution_mobile_et)).setText("340104199001011234");
        TestSupport.click(activity, R.id.commit_Btn);
        // Polls for the success alert. String.valueOf turns a missing message into "null" text
        // instead of failing.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && "提交成功,请等待审核!".equals(String.valueOf(shadowOf(dialog).getMessage()));
            }
        });
        // Leading and trailing spaces in the typed name are gone in the stored "realname".
        List<JsonObject> sent = BackendServer.store().getCertifications();
        assertEquals(1, sent.size());
        assertEquals("张三", sent.get(0).get("realname").getAsString());
        assertEquals("340104199001011234", sent.get(0).get("content").getAsString());

        RefreshListener listener = new RefreshListener();
        // Registered only around the click and removed in finally, so a failure cannot leave the
        // listener on the shared default bus for later tests.
        EventBus.getDefault().register(listener);
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the tasks the click queued on the main looper, so the event and the finish have
            // happened before the checks.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertTrue(listener.refreshed);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRulesLinkOpensTheRulesFromTheServer() throws Exception {
        TestSupport.click(activity, R.id.top_right_tv);
        // getNextStartedActivity only records the started intent. The test builds the rules
        // activity itself from that intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificationRulesActivity.class.getName(), next.getComponent().getClassName());

        CertificationRulesActivity rules = Robolectric.buildActivity(CertificationRulesActivity.class, next).setup().get();
        final ShadowWebView web = shadowOf((WebView) rules.findViewById(R.id.introduce_function_wv));
        // Polls until the rules page has reached the WebView through loadDataWithBaseURL.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return web.getLastLoadDataWithBaseURL() != null;
            }
        });
        // given as it is: loadData would read a percent sign or a hash in the page as URL syntax
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h3>实名认证说明</h3>"));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertEquals("UTF-8", web.getLastLoadDataWithBaseURL().encoding);
    }

    /** Another screen listening for the refresh that the certification asks for. */
    public static class RefreshListener {
        /**
         * Package-private, so the test reads it directly.
         */
        boolean refreshed;

        /**
         * greenrobot EventBus of this package finds handlers by the method name onEvent. The |=
         * keeps refreshed true once a refresh action has arrived, even if other events follow.
         */
        public void onEvent(EventBean event) {
            refreshed |= "EVENT_REFRESH_UI".equals(event.getAction());
        }
    }
}
