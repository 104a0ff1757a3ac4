package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class NativeCropImageActivityTest {

    private static NativeCropImageActivity open(Intent intent) {
        return Robolectric.buildActivity(NativeCropImageActivity.class, intent).setup().get();
    }

    private static Intent cropIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), NativeCropImageActivity.class)
                .putExtra("image_path", "/sdcard/team.png")
                .putExtra("source", "chat");
    }

    @Test
    public void theCropButtonReturnsTheCroppedFileInTheScreensImageDir() {
        NativeCropImageActivity activity = open(cropIntent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        activity.findViewById(R.id.rotate).performClick();
        activity.findViewById(R.id.crop).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File file = (File) shadow.getResultIntent().getSerializableExtra("image_path");
        assertEquals(new File(activity.getCacheDir(), "d11ImageDir").getAbsolutePath(), file.getParent());
    }

    @Test
    public void cancelClosesWithoutAResultAndNoImagePathLeavesTheButtonsInert() {
        NativeCropImageActivity activity = open(cropIntent());
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());

        NativeCropImageActivity empty = open(new Intent(RuntimeEnvironment.getApplication(), NativeCropImageActivity.class));
        empty.findViewById(R.id.crop).performClick();
        assertTrue(!empty.isFinishing());
        assertNull(Shadows.shadowOf(empty).getResultIntent());
    }
}
