/*
 * One Robolectric test opens NativeCropActivity with an imagePath extra. It checks that the
 * activity starts NativeCropImageActivity for a result during setup and passes the same path on.
 * The two screens use different keys for the path: imagePath comes in and image_path goes out.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeCropActivityTest {

    @Test
    public void opensTheCropScreenWithTheImagePath() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeCropActivity.class)
                .putExtra("imagePath", "/sdcard/team.png");
        NativeCropActivity activity = Robolectric.buildActivity(NativeCropActivity.class, intent).setup().get();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(NativeCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals("/sdcard/team.png", crop.intent.getStringExtra("image_path"));
    }
}
