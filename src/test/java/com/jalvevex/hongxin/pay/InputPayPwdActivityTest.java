/*
 * Robolectric tests of InputPayPwdActivity, the pay-password check screen, run against the local
 * BackendServer with the seed user signed in. check types a password, presses confirm and waits
 * for the result dialog, and confirm presses that dialog's positive button and runs the main
 * looper. A right password closes the screen after the success dialog, a wrong one keeps it open,
 * and an empty field shows a toast without any dialog.
 */
package com.jalvevex.hongxin.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InputPayPwdActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // Robolectric remembers the latest alert dialog, so resetting it stops a dialog from
        // another test from satisfying the waits or the assertNull below.
        ShadowAlertDialog.reset();
    }

    @Test
    public void theRightPayPasswordShowsTheSuccessDialogThatCloses() throws Exception {
        InputPayPwdActivity activity = check(TestSupport.PAY_PASSWORD, "成功", "支付密码正确!");
        confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldIsRefusedAndAWrongPasswordShowsTheFailureDialog() throws Exception {
        InputPayPwdActivity activity = Robolectric.buildActivity(InputPayPwdActivity.class).setup().get();
        TestSupport.click(activity, R.id.recharge_confirm_btn);
        // An empty field is refused on the device with a toast, and even after settle no dialog
        // appears.
        assertEquals("请输入对方账户或手机号", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity = check("123456", "失败", "支付密码错误!");
        confirm();
        assertFalse(activity.isFinishing());
    }

    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the button click queued, such as finishing the
        // activity, before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters the password on a new screen, confirms, and waits for the dialog with this title and text. */
    public static InputPayPwdActivity check(String password, String title, String message) throws Exception {
        InputPayPwdActivity activity = Robolectric.buildActivity(InputPayPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account_et)).setText(password);
        TestSupport.click(activity, R.id.recharge_confirm_btn);
        // The server's answer arrives asynchronously, so this polls until a dialog has been
        // created and is showing.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing();
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return activity;
    }
}
