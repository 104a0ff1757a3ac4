package com.app.dream11.crop;

import com.canhub.cropper.BitmapUtils;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part that a device does natively: the image cropper (the crop screens' view) asks the
 * device's GL for the largest image it may show. The JVM has no GL, and Robolectric can't stand in
 * for it (javax.microedition.khronos is loaded outside its sandbox, so the natives' link error
 * ends the cropper's loading), so the answer is given before the app starts: 2048, the size the
 * cropper takes on a device whose GL gives none. Registered in META-INF/services, so it applies to
 * every Robolectric run.
 */
public final class CropperTextureLimit implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field limit = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
            limit.setAccessible(true);
            limit.setInt(null, 2048);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
