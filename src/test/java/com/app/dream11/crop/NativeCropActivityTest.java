package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeCropActivityTest {

    @Test
    public void opensTheCropScreenWithTheImagePath() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeCropActivity.class)
                .putExtra("imagePath", "/sdcard/team.png");
        ActivityController<NativeCropActivity> controller = Robolectric.buildActivity(NativeCropActivity.class, intent);
        // The AppCompat theme its manifest entry is to carry (the manifest does not declare it yet).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
        NativeCropActivity activity = controller.setup().get();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(NativeCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals("/sdcard/team.png", crop.intent.getStringExtra("image_path"));
    }
}
