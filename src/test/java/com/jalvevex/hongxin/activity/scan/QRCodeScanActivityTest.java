package com.jalvevex.hongxin.activity.scan;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.netease_nim_chat.contact.activity.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner view is fed camera frames (NV21) that hold QR codes made with zxing; the view's own
 * decoder hands the result to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest {

    private ActivityController<QRCodeScanActivity> controller;
    private QRCodeScanActivity activity;
    private ZXingScannerView scanner;
    private Camera camera;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // the phone's back camera, mounted turned by 90 degrees as usual
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registered before the activity is built, so the scanner finds a back camera mounted at
        // 90 degrees and turns each frame once.
        ShadowCamera.addCameraInfo(0, back);
        controller = Robolectric.buildActivity(QRCodeScanActivity.class).setup();
        activity = controller.get();
        scanner = (ZXingScannerView) activity.findViewById(R.id.scannerView);
        TestSupport.settle();
        // Empties the queue of started intents, so later checks see only what a scan opens.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens that signing in opened
        }
        // The preview only starts once its surface has a size, and frames are handled only after
        // that.
        showPreviewSurface(scanner);
        // Its parameters give the preview size the fake frames are built at.
        camera = Camera.open();
    }

    @Test
    public void aKnownUsersNumberOpensTheProfileOnce() throws Exception {
        scan("13900139000");
        // the camera still held on the code
        scan("13900139000");
        TestSupport.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900139000", next.getStringExtra("account"));
        // The second frame of the same code must not open the profile again.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theCameraIsLetGoWhilePausedAndScansAgainOnResume() throws Exception {
        // One quarter turn for a camera mounted at 90 degrees.
        assertEquals(1, scanner.getRotationCount());
        controller.pause();
        // no camera behind the preview any more to turn its frames
        assertEquals(0, scanner.getRotationCount());
        controller.resume();
        TestSupport.settle();
        // Resuming sets up a new preview, whose surface must be sized again.
        showPreviewSurface(scanner);
        scan("13900139000");
        assertEquals(UserProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownNumberGivesTheDialogAndOtherTextIsRefused() throws Exception {
        scan("13912345678");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.user_tips), shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the dialog's dismissal before the next scan.
        shadowOf(Looper.getMainLooper()).idle();

        scan("https://example.org/hello");
        assertEquals("无用二维码", ShadowToast.getTextOfLatestToast());

        scan(TestSupport.MOBILE);
        // Your own number is refused with a tip and opens nothing.
        assertEquals(activity.getString(R.string.add_friend_self_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The preview surface gets its size, as on a device before the first frame: the preview starts. */
    private static void showPreviewSurface(View view) {
        if (view instanceof CameraPreview) {
            ((CameraPreview) view).showCameraPreview();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showPreviewSurface(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Shows the scanner a camera frame (NV21, the camera's preview size) with the code of text in
     * its viewfinder, and lets the result arrive. In portrait the view turns the frame by 90
     * degrees before it crops the viewfinder: (x, y) goes to (height - 1 - y, x).
     */
    private void scan(String text) throws Exception {
        // Counts are taken first, so the wait notices a new toast or dialog even when its text
        // repeats an earlier one.
        final int toasts = ShadowToast.shownToastCount();
        final int dialogs = ShadowAlertDialog.getShownDialogs().size();
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        // Width and height are passed swapped, because the viewfinder is placed on the turned
        // frame.
        Rect finder = scanner.getFramingRectInPreview(h, w);
        // Four fifths of the viewfinder's shorter side leaves a white margin around the code; a
        // 500 by 400 viewfinder gives a 320 pixel code.
        int side = Math.min(finder.width(), finder.height()) * 4 / 5;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds w*h luma bytes, then w*h/2 interleaved chroma bytes; 640 by 480 gives 307200
        // + 153600 = 460800.
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, 0, w * h, (byte) 0xff);
        // White luma and neutral chroma (128) give a plain white frame.
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        // Inverse of the turn: a viewfinder centre (cx, cy) on the turned frame lies at raw (cy, h
        // - 1 - cx). The code is drawn unturned, and the decoder reads a QR code in any rotation.
        int left = finder.centerY() - side / 2;
        int top = h - 1 - finder.centerX() - side / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Dark modules become black luma.
                    frame[(top + y) * w + left + x] = 0;
                }
            }
        }
        scanner.onPreviewFrame(frame, camera);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peek rather than get, so the test can still take the started intent afterwards.
                return ShadowToast.shownToastCount() > toasts || ShadowAlertDialog.getShownDialogs().size() > dialogs
                        || shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
    }
}
