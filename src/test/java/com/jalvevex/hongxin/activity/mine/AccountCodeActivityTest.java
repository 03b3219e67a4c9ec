/*
 * Robolectric tests for AccountCodeActivity, the screen that draws a scannable code of the content
 * passed in its intent, with an avatar in the middle and the profile's nickname below. Each test
 * starts the backend and signs in. It then opens the screen and polls until the code ImageView has
 * a drawable, because the image is set some time after setup(). The first test decodes the small
 * bitmap with ZXing, compares its centre pixel with the default avatar, and taps it to get a
 * larger copy in a dialog. The second test covers a cleared chat account, and then a backend reset
 * that makes the screen's request fail.
 */
package com.jalvevex.hongxin.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.netease_nim_chat.DemoCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Drawn for real (native graphics), so that the logo in the middle of the code is there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountCodeActivityTest {

    /**
     * Runs before each test. The backend is started first, and then TestSupport's fixed mobile and
     * password are signed in.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
    }

    @Test
    public void drawsTheCodeOfTheGivenContentWithTheAvatarAndTheProfilesNickname() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountCodeActivity.class)
                .putExtra(Constant.CONFIG_INTENT_CONTENT, TestSupport.MOBILE);
        AccountCodeActivity activity = Robolectric.buildActivity(AccountCodeActivity.class, intent).setup().get();
        final ImageView code = (ImageView) activity.findViewById(R.id.code);
        // Reading the drawable straight after setup() could give null, so the test polls until the
        // screen has set it.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getDrawable() != null;
            }
        });
        Bitmap small = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The on-screen code is 460 px wide. The dialog copy checked below is 900 px wide.
        assertEquals(460, small.getWidth());
        assertEquals(TestSupport.MOBILE, decode(small));
        // the signed-in chat user has no avatar of its own: the default avatar is the logo
        Bitmap avatar = BitmapFactory.decodeResource(activity.getResources(), R.drawable.nim_avatar_default);
        // Only one pixel is compared. (230, 230) is the centre of the 460-px bitmap (460 / 2),
        // where the avatar sits. It is compared with the avatar resource's own centre pixel, which
        // needs the native graphics mode declared on the class.
        assertEquals(avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2), small.getPixel(230, 230));
        assertEquals("小红", ((TextView) activity.findViewById(R.id.mineloginTv)).getText().toString());

        // Tapping the code opens an AlertDialog holding a larger code of the same content. It is
        // decoded again to prove it still reads.
        TestSupport.click(activity, R.id.code);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Bitmap large = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.code)).getDrawable()).getBitmap();
        assertEquals(900, large.getWidth());
        assertEquals(TestSupport.MOBILE, decode(large));
    }

    @Test
    public void aRestartedAppOrAnExpiredLoginLeavesNoFalseErrorNorSpinner() throws Exception {
        // a new run of the app: the chat service is not signed in yet, so it has no avatar to give
        DemoCache.setAccount(null);
        AccountCodeActivity activity = open();
        final ImageView code = (ImageView) activity.findViewById(R.id.code);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getDrawable() != null;
            }
        });
        // Lets pending work finish, so that an error toast raised late by the reply would already
        // be the latest toast when checked.
        TestSupport.settle();
        assertEquals("小红", ((TextView) activity.findViewById(R.id.mineloginTv)).getText().toString());
        // Only the latest toast is checked. The test passes unless that toast is the content-error
        // text.
        assertNotEquals("返回内容异常!", ShadowToast.getTextOfLatestToast());

        // the server forgets the login: its text in a dialog, and the wait ends
        BackendServer.reset();
        // The returned activity is not needed, because the checks below go through the shown
        // dialogs.
        open();
        // the reply can come before the latest dialog is looked up: the wait is the last progress
        // dialog shown
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog wait = null;
                // The shown-dialog list also holds the dialogs from the first open(). The loop
                // keeps overwriting wait, so it ends on the last ProgressDialog in the list.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof ProgressDialog) {
                        wait = dialog;
                    }
                }
                // The poll ends once that last progress dialog has been dismissed.
                return !wait.isShowing();
            }
        });
        // After the wait, the latest AlertDialog carries the server's login-expired message.
        assertEquals("登录已失效,请重新登录!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static AccountCodeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountCodeActivity.class)
                .putExtra(Constant.CONFIG_INTENT_CONTENT, TestSupport.MOBILE);
        return Robolectric.buildActivity(AccountCodeActivity.class, intent).setup().get();
    }

    /**
     * Copies the ARGB pixels row by row into one int array, with the stride equal to the width; a
     * 460 x 460 bitmap gives 211,600 ints. The pixels are turned into luminance and binarized with
     * HybridBinarizer, and MultiFormatReader tries every format it knows. If no code is found it
     * throws, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
