/*
 * Robolectric tests of CropImageActivity, opened through open() with an image path and the source
 * "profile". The first test writes a 200 by 100 PNG, waits for the cropper to load it, halves the
 * crop frame and taps crop. It then checks for RESULT_OK, a File extra at cropImage.png in the
 * cache dir, a 100 by 50 image, and an ImageEdited event logged under the AnalyticsService tag.
 * The second test opens a missing file and checks that the error toast appears and that crop then
 * neither finishes the screen nor sets a result.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.dream11.R;
import com.app.dream11.core.factory.ServiceFactory;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    private static CropImageActivity open(String imagePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("image_path", imagePath)
                .putExtra("source", "profile");
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
    }

    @Test
    public void croppingWritesTheCropAtTheReturnedPathAndReportsTheCrop() throws Exception {
        File picked = CropScreens.image(RuntimeEnvironment.getApplication().getFilesDir(), 200, 100);
        CropImageActivity activity = open(picked.getPath());
        CropScreens.waitForImage(activity);

        // Dragging the top-left corner halfway halves each side of the frame, so the 200 by 100
        // image crops to 100 by 50.
        CropScreens.halveCropFrame(activity);
        activity.findViewById(R.id.crop).performClick();
        // Cropping runs in the background, so the test pumps the main looper until the activity is
        // finishing.
        CropScreens.waitFor(activity::isFinishing);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File file = (File) shadow.getResultIntent().getSerializableExtra("image_path");
        assertEquals(new File(activity.getCacheDir(), "cropImage.png").getAbsolutePath(), file.getPath());
        assertArrayEquals(new int[] {100, 50}, CropScreens.size(file));

        CountDownLatch delivered = new CountDownLatch(1);
        // The test waits up to 10 seconds for a task run through the event dispatcher, so the
        // dispatcher has worked before the log is read.
        ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().dispatch(delivered::countDown);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        String events = ShadowLog.getLogsForTag("AnalyticsService").toString();
        // The (?s) pattern searches across log lines for the event with source=profile, followed
        // by type=crop as the next property or the last one.
        assertTrue(events, events.matches("(?s).*IN_HOUSE ImageEdited \\{[^}]*source=profile, type=crop[,}].*"));
    }

    @Test
    public void anUnreadableImageShowsTheErrorAndCropGivesNoResult() throws Exception {
        // gone.png is never written, so the image cannot be read.
        CropImageActivity activity = open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png").getPath());
        CropScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.crop).performClick();
        // pause() runs the looper for a moment; nothing in that time may finish the screen.
        CropScreens.pause();
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getResultIntent());
    }
}
