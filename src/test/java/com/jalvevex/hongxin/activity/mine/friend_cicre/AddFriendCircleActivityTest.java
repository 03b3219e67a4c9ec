/*
 * Tests AddFriendCircleActivity, the screen for posting a moment with text and up to four photos,
 * against BackendServer. photos() writes small JPEGs into the activity's external files folder.
 * pick() taps the last tile, answers the picker with the given paths, and returns the picker
 * intent so a test can check EXTRA_MAX_COUNT. One test reaches the screen from MainActivity's
 * top-right button, then previews, deletes and posts. One checks the photo cap and empty text. One
 * checks that a refused post or upload closes the upload dialog without finishing.
 */
package com.jalvevex.hongxin.activity.mine.friend_cicre;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity;
import com.jalvevex.hongxin.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.hongxin.selfview.photepicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddFriendCircleActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Permissions are granted before any activity is built. Each test signs in on its own,
        // because the last one resets the backend after signing in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Small real JPEG files in the app's external files folder, as a gallery holds them. */
    private static ArrayList<String> photos(Activity activity, int count) throws Exception {
        // Each image is 16 x 12 with one red pixel at (i, i), so the files differ. Because the
        // height is 12, count must stay at 12 or below, or setRGB goes out of bounds. assertTrue
        // fails the test if no JPEG writer took the image.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
            image.setRGB(i, i, 0xff0000);
            File file = new File(activity.getExternalFilesDir(null), "photo" + i + ".jpg");
            assertTrue(ImageIO.write(image, "jpg", file));
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** Taps the add tile (the last one) and answers the picker with the given photos. */
    private static Intent pick(AddFriendCircleActivity activity, ArrayList<String> photos) {
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.container);
        container.getChildAt(container.getChildCount() - 1).findViewById(R.id.phote_Iv).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The screen starts the picker for a result, so the intent is read from the for-result
        // queue. receiveResult then delivers the answer to it.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadow.receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        return picker;
    }

    @Test
    public void postsAMomentWithTwoPickedPhotos() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        MainActivity main = TestSupport.chatMain();
        // The intent MainActivity started is captured and used to build the screen, so the screen
        // gets exactly the extras MainActivity gives it.
        TestSupport.click(main, R.id.top_right_rl);
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        final AddFriendCircleActivity activity = Robolectric.buildActivity(AddFriendCircleActivity.class, open).setup().get();
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.container);
        ArrayList<String> photos = photos(activity, 3);

        // With nothing picked, the picker is asked for 4. Three photos plus the add tile give 4
        // children.
        assertEquals(4, pick(activity, photos).getIntExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, 0));
        assertEquals(4, container.getChildCount());
        // preview
        container.getChildAt(1).findViewById(R.id.phote_Iv).performClick();
        // Tapping the second tile opens the pager on index 1, with the whole picked list.
        Intent pager = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("current_item", -1));
        assertEquals(photos, pager.getStringArrayListExtra("photos"));
        // delete the third: long press shows its delete icon, the dialog confirms
        View third = container.getChildAt(2);
        third.findViewById(R.id.phote_Iv).performLongClick();
        third.findViewById(R.id.delete_Iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Two photos and the add tile are left.
        assertEquals(3, container.getChildCount());

        ((EditText) activity.findViewById(R.id.score_content_et)).setText("今天天气很好");
        TestSupport.click(activity, R.id.confirm_Btn);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // Polls until the success alert is actually showing, not just created.
                return dialog != null && dialog.isShowing() && "发布成功!".equals(shadowOf(dialog).getMessage());
            }
        });
        List<JsonObject> moments = BackendServer.store().getMoments();
        assertEquals(1, moments.size());
        assertEquals("今天天气很好", moments.get(0).get("content").getAsString());
        // Only the two photos left after the delete were posted.
        assertEquals(2, moments.get(0).getAsJsonArray("images").size());

        // Confirming the success dialog finishes the screen with RESULT_OK, which its caller
        // receives.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusesEmptyTextAndAFifthPhoto() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // Built directly, without going through MainActivity.
        AddFriendCircleActivity activity = Robolectric.buildActivity(AddFriendCircleActivity.class).setup().get();
        ArrayList<String> photos = photos(activity, 4);
        pick(activity, new ArrayList<>(photos.subList(0, 1)));
        // One photo is already in, so the second pick is asked for 3 (4 - 1). That pick fills the
        // last three slots.
        assertEquals(3, pick(activity, new ArrayList<>(photos.subList(1, 4))).getIntExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, 0));

        LinearLayout container = (LinearLayout) activity.findViewById(R.id.container);
        // Cleared so that the null check below sees only what the next tap starts.
        shadowOf(activity).clearNextStartedActivities();
        container.getChildAt(container.getChildCount() - 1).findViewById(R.id.phote_Iv).performClick();
        assertEquals("图片数量已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.score_content_et)).setText("  ");
        TestSupport.click(activity, R.id.confirm_Btn);
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        // Settling first proves no post was sent later on.
        TestSupport.settle();
        assertTrue(BackendServer.store().getMoments().isEmpty());
    }

    @Test
    public void aRefusedPostClosesTheUploadDialogWithoutSuccess() throws Exception {
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        BackendServer.reset(); // the stand-in forgets the login: moments/create is refused (405)
        AddFriendCircleActivity activity = Robolectric.buildActivity(AddFriendCircleActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.score_content_et)).setText("没有图片");
        TestSupport.click(activity, R.id.confirm_Btn);
        // The upload dialog shows at once on submit.
        final Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !upload.isShowing();
            }
        });
        TestSupport.settle();
        // The same dialog is still the latest, so no success dialog came after it.
        assertEquals(upload, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        assertTrue(BackendServer.store().getMoments().isEmpty());

        // with a photo, its upload is refused first
        pick(activity, photos(activity, 1));
        TestSupport.click(activity, R.id.confirm_Btn);
        // The screen shows the same dialog object again for the second attempt.
        assertTrue(upload.isShowing());
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !upload.isShowing();
            }
        });
        assertFalse(activity.isFinishing());
        assertTrue(BackendServer.store().getMoments().isEmpty());
    }
}
