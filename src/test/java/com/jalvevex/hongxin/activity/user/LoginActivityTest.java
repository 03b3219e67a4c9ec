package com.jalvevex.hongxin.activity.user;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void launcherOpensTheLoginForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity launched = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(launched.findViewById(R.id.login_phoneEt));
        assertNotNull(launched.findViewById(R.id.login_passwordEt));
        assertNotNull(launched.findViewById(R.id.login_next_ll));
    }

    @Test
    public void refusesAPhoneThatIsNotElevenDigitsAndAnEmptyPassword() {
        ((EditText) activity.findViewById(R.id.login_phoneEt)).setText("1380013800");
        ((EditText) activity.findViewById(R.id.login_passwordEt)).setText(TestSupport.PASSWORD);
        TestSupport.click(activity, R.id.login_next_ll);
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.login_phoneEt)).setText(TestSupport.MOBILE);
        ((EditText) activity.findViewById(R.id.login_passwordEt)).setText("");
        TestSupport.click(activity, R.id.login_next_ll);
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
    }
}
