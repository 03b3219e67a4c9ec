/*
 * Tests MineReportActivity, a report form with a strip of photos, against BackendServer. setUp
 * grants storage permissions, signs in and builds the screen. It then drains the intents started
 * so far, so that later getNextStartedActivity calls see only what a test triggers. The photo
 * strip always ends with an add tile. pick() taps that tile, checks how many photos the picker is
 * asked for, and feeds the given paths back as the picker's result. The tests cover the validation
 * order with a successful report, a refused upload, and the four-photo cap with preview and
 * delete.
 */
package com.jalvevex.hongxin.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.hongxin.selfview.photepicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineReportActivityTest {

    /**
     * Built in setUp for each test.
     */
    private MineReportActivity activity;
    /**
     * The photo strip. Its last child is the add tile, so its child count is the number of photos
     * plus one.
     */
    private LinearLayout photos;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Granted before the activity is built, so the screen's storage checks pass from the
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        activity = Robolectric.buildActivity(MineReportActivity.class).setup().get();
        photos = (LinearLayout) activity.findViewById(R.id.container);
        // The empty body is intended. Each call takes one intent off the queue until none are
        // left.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens that signing in opened
        }
    }

    @Test
    public void checksTheFormThenReportsWithThePickedPhoto() throws Exception {
        // The toasts come in a fixed order: the reported user id, then the title, then a general
        // empty-fields toast, because the content is still empty.
        TestSupport.click(activity, R.id.confirm_Btn);
        assertEquals("请输入要举报的闪信号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.score_user_id_et)).setText("13900139000");
        TestSupport.click(activity, R.id.confirm_Btn);
        assertEquals("请输入举报标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.score_title_et)).setText("虚假广告");
        TestSupport.click(activity, R.id.confirm_Btn);
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());

        // With no photos, all 4 slots are free. Two photos plus the add tile give 3 children.
        pick(4, photo(), photo());
        assertEquals(3, photos.getChildCount());
        ((RatingBar) activity.findViewById(R.id.score_rationBar)).setRating(4);
        ((EditText) activity.findViewById(R.id.score_content_et)).setText("群发广告骗钱");
        TestSupport.click(activity, R.id.confirm_Btn);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> reports = BackendServer.store().getReports();
        assertEquals(1, reports.size());
        JsonObject report = reports.get(0);
        assertEquals("13900139000", report.get("user_id").getAsString());
        assertEquals("虚假广告", report.get("title").getAsString());
        assertEquals("群发广告骗钱", report.get("content").getAsString());
        // the uploaded URLs as one comma-separated field
        JsonArray images = report.getAsJsonArray("images");
        assertEquals(2, images.size());
        assertEquals(images.get(0).getAsString() + "," + images.get(1).getAsString(), report.get("imgs").getAsString());
    }

    @Test
    public void aRefusedUploadClosesItsDialogAndReportsNothing() throws Exception {
        // After the reset the backend no longer knows the login, so the upload is refused and no
        // report follows.
        BackendServer.reset(); // the stand-in forgets the login: the photo upload is refused
        ((EditText) activity.findViewById(R.id.score_user_id_et)).setText("13900139000");
        ((EditText) activity.findViewById(R.id.score_title_et)).setText("虚假广告");
        ((EditText) activity.findViewById(R.id.score_content_et)).setText("群发广告骗钱");
        pick(4, photo());
        TestSupport.click(activity, R.id.confirm_Btn);
        // Taken right after the submit. It is the upload dialog that must be closed again once the
        // failure toast appears.
        final Dialog upload = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "上传图片失败，请重试!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(upload.isShowing());
        assertFalse(activity.isFinishing());
        // Nothing reached the report endpoint.
        assertTrue(BackendServer.store().getReports().isEmpty());
    }

    @Test
    public void takesNoMoreThanFourPhotosShowsAndDeletesThem() throws Exception {
        String first = photo();
        // Three photos leave one slot (4 - 3), so the next pick must ask for 1. Four photos plus
        // the add tile give 5 children.
        pick(4, first, photo(), photo());
        pick(1, photo());
        assertEquals(5, photos.getChildCount());
        // Child 4 is the add tile. With four photos it shows the limit toast and starts no picker.
        photos.getChildAt(4).findViewById(R.id.phote_Iv).performClick();
        assertEquals("图片数量已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping a photo opens PhotoPagerActivity with the full list. The first picked path stays
        // first.
        photos.getChildAt(0).findViewById(R.id.phote_Iv).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(first, pager.getStringArrayListExtra("photos").get(0));

        // A long press shows the photo's delete icon. The dialog's ok removes the photo, leaving 3
        // photos and the tile.
        photos.getChildAt(0).findViewById(R.id.phote_Iv).performLongClick();
        photos.getChildAt(0).findViewById(R.id.delete_Iv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.ok).performClick();
        assertEquals(4, photos.getChildCount());
        // Proves a slot is free again: the picker is asked for exactly 1.
        pick(1, photo());
    }

    /** Taps the add tile, checks the picker is asked for count photos, and returns the paths. */
    private void pick(int count, String... paths) {
        // The last child is always the add tile.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.phote_Iv).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(count, picker.getIntExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, 0));
        ArrayList<String> picked = new ArrayList<String>();
        Collections.addAll(picked, paths);
        // The result carries the paths under "SELECTED_PHOTOS", the key the screen reads from the
        // picker's result.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }

    /**
     * Writes an all-black 64 x 48 PNG to a new temp file, removed when the JVM exits. Each call
     * gives a distinct path.
     */
    private static String photo() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }
}
