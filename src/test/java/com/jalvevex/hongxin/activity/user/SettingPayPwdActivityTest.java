/*
 * Tests the pay-password screen in its two modes against the local test backend that setUp starts
 * before each test. With no intent extra, the phone and code rows are hidden and only the two
 * password fields are checked. With the "modify" extra, the screen also checks a phone number and
 * an SMS code that the backend records. Each test signs in, fills fields through text and submit,
 * and waits for the result dialog with awaitDialog. It ends by passing the new password to
 * InputPayPwdActivityTest.check, which expects the pay check to accept it.
 */
package com.jalvevex.hongxin.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.pay.InputPayPwdActivityTest;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingPayPwdActivityTest {

    private static final String OTHER_MOBILE = "13900139000";

    private SettingPayPwdActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void setModeChecksLengthAndMatchAndSavesAPasswordThePayCheckAccepts() throws Exception {
        TestSupport.signIn(OTHER_MOBILE, "abc123");
        // Clears the dialogs Robolectric has recorded so far, so awaitDialog can only find a
        // dialog this screen shows.
        ShadowAlertDialog.reset();
        activity = Robolectric.buildActivity(SettingPayPwdActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.set_pay_pwd_mobile_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.set_pay_pwd_code_rl).getVisibility());

        // Seven digits, five digits, and six digits with an empty confirmation all get the same
        // format toast. So an empty confirmation is judged by format before the two fields are
        // compared.
        submit("1357902", "1357902");
        assertEquals("请输入6位数纯数字格式支付密码!", ShadowToast.getTextOfLatestToast());
        submit("13579", "13579");
        assertEquals("请输入6位数纯数字格式支付密码!", ShadowToast.getTextOfLatestToast());
        submit("135790", "");
        assertEquals("请输入6位数纯数字格式支付密码!", ShadowToast.getTextOfLatestToast());
        submit("135790", "135791");
        assertEquals("两次密码输入不一致!", ShadowToast.getTextOfLatestToast());
        // After the queued work settles, the stored pay password is still the empty string. So
        // none of the four refused submits reached the backend.
        TestSupport.settle();
        assertEquals("", BackendServer.store().getUser(OTHER_MOBILE).get("pay_password").getAsString());

        submit("135790", "135790");
        // The matching six-digit pair is the first submit that the screen sends, and the backend
        // answers with the success dialog.
        awaitDialog("成功", "支付密码设置成功!");
        InputPayPwdActivityTest.confirm();
        // Confirming the success dialog finishes the screen.
        assertTrue(activity.isFinishing());
        InputPayPwdActivityTest.check("135790", "成功", "支付密码正确!");
    }

    @Test
    public void modifyModeChecksPhoneAndCodeAndSendsTheSmsCode() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        ShadowAlertDialog.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPayPwdActivity.class)
                .putExtra(Constant.CONFIG_INTENT_PAY_PWD_TYPE, "modify");
        activity = Robolectric.buildActivity(SettingPayPwdActivity.class, intent).setup().get();
        // The "modify" extra makes the phone and code rows visible, where the default mode leaves
        // them GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_pay_pwd_mobile_rl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_pay_pwd_code_rl).getVisibility());

        // Ten digits: both the code button and the submit refuse this number before anything is
        // sent.
        text(R.id.login_phoneEt, "1380013800");
        TestSupport.click(activity, R.id.check_codeTv);
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());
        submit("246802", "246802");
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());
        text(R.id.login_phoneEt, TestSupport.MOBILE);
        submit("246802", "246802");
        // A valid phone with an empty code field gets the empty-field toast instead.
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());

        // the SMS code: sent for GTE_BACK_PWD, then the button counts down
        TestSupport.click(activity, R.id.check_codeTv);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The countdown label is the sign that the send request came back, so the toast
                // below is read only after it appears.
                return ((TextView) activity.findViewById(R.id.check_codeTv)).getText().toString().endsWith("秒后重发");
            }
        });
        assertEquals("验证码发送成功!", ShadowToast.getTextOfLatestToast());
        // The button stays disabled while it counts down.
        assertFalse(activity.findViewById(R.id.check_codeTv).isEnabled());
        // The code the backend stored for this phone and the GTE_BACK_PWD purpose, used below as
        // the correct answer.
        String code = BackendServer.store().lastCode(TestSupport.MOBILE, "GTE_BACK_PWD");

        // a wrong code: the server's refusal in the failure dialog, the screen stays
        String wrong = code.equals("000000") ? "111111" : "000000";
        text(R.id.login_codeEt, wrong);
        submit("246802", "246802");
        awaitDialog("失败", "验证码错误!");
        InputPayPwdActivityTest.confirm();
        // A refused code leaves the screen open for another try.
        assertFalse(activity.isFinishing());

        text(R.id.login_codeEt, code);
        submit("246802", "246802");
        awaitDialog("成功", "支付密码修改成功!");
        InputPayPwdActivityTest.confirm();
        assertTrue(activity.isFinishing());
        InputPayPwdActivityTest.check("246802", "成功", "支付密码正确!");
    }

    private void text(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void submit(String password, String confirm) {
        text(R.id.pay_pwdEt, password);
        text(R.id.pay_confirm_pwdEt, confirm);
        TestSupport.click(activity, R.id.login_Btn);
    }

    /**
     * Polls until the latest recorded dialog is showing and is not a ProgressDialog, then compares
     * title and message. A ProgressDialog is itself an AlertDialog, so without that check the
     * request's spinner would be taken for the result.
     */
    private void awaitDialog(String title, String message) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog);
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }
}
