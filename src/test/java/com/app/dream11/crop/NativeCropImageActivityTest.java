/*
 * Robolectric tests of NativeCropImageActivity, opened by open(), which always passes the source
 * "chat" and passes image_path only when a path is given. One test checks that the screen asks for
 * portrait, then crops a halved frame after a rotate tap and gets back a 50 by 100 file in the
 * cache dir's d11ImageDir. The others cover an unreadable path, cancel, and a screen opened with
 * no path, where crop does nothing.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.app.dream11.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeCropImageActivityTest {

    private static NativeCropImageActivity open(String imagePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeCropImageActivity.class)
                .putExtra("source", "chat");
        // A null path leaves the extra out entirely, so the screen starts with no image_path at
        // all.
        if (imagePath != null) {
            intent.putExtra("image_path", imagePath);
        }
        return Robolectric.buildActivity(NativeCropImageActivity.class, intent).setup().get();
    }

    @Test
    public void turningAndCroppingWritesTheCroppedImageAtTheReturnedPath() throws Exception {
        File picked = CropScreens.image(RuntimeEnvironment.getApplication().getFilesDir(), 200, 100);
        NativeCropImageActivity activity = open(picked.getPath());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        CropScreens.waitForImage(activity);

        // Halving the frame of the 200 by 100 image leaves 100 by 50, and the rotate tap that
        // follows turns it so the file holds 50 by 100.
        CropScreens.halveCropFrame(activity);
        activity.findViewById(R.id.rotate).performClick();
        activity.findViewById(R.id.crop).performClick();
        CropScreens.waitFor(activity::isFinishing);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File file = (File) shadow.getResultIntent().getSerializableExtra("image_path");
        // Only the parent folder of the returned file is checked, not its name.
        assertEquals(new File(activity.getCacheDir(), "d11ImageDir").getAbsolutePath(), file.getParent());
        assertArrayEquals(new int[] {50, 100}, CropScreens.size(file));
    }

    @Test
    public void anUnreadableImageShowsTheErrorAndCropGivesNoResult() throws Exception {
        NativeCropImageActivity activity = open("/sdcard/missing.png");
        CropScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The expected text is read from the on_server_error resource rather than written out.
        assertEquals(activity.getString(R.string.on_server_error), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.crop).performClick();
        CropScreens.pause();
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getResultIntent());
    }

    @Test
    public void cancelClosesWithoutAResultAndNoImagePathLeavesTheButtonsInert() {
        // /sdcard/team.png does not exist, yet cancel, clicked straight after setup, finishes the
        // screen with RESULT_CANCELED.
        NativeCropImageActivity activity = open("/sdcard/team.png");
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());

        NativeCropImageActivity empty = open(null);
        // With no path, crop neither finishes the screen nor sets a result; the check runs at
        // once, without pumping the looper.
        empty.findViewById(R.id.crop).performClick();
        assertFalse(empty.isFinishing());
        assertNull(Shadows.shadowOf(empty).getResultIntent());
    }
}
