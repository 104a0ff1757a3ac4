/*
 * Robolectric tests of the image, camera and video picker activities, with Robolectric
 * instrumenting the com.facebook.react.bridge package. content() registers a content uri on the
 * shadow content resolver that serves a file's bytes, as the system picker's answer would.
 * cropAndReturn() runs the crop screen that a picker started and hands its result back to that
 * picker. In the image and camera tests, the picker starts the system's chooser or camera, gets a
 * result, starts NativeCropImageActivity with a path, and finishes only once the crop's result
 * arrives. A picked video and a cancel end the picker without any crop.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.dream11.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The React Native pickers, as JavaScript opens them: picked or taken images go through the crop screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.react.bridge")
public class NativePickersTest {

    /**
     * The Robolectric application, whose content resolver and folders every test here uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A content uri, as the system's picker hands back, that serves the file. */
    private Uri content(String id, File file) {
        Uri uri = Uri.parse("content://media/external/" + id);
        // Each open of the uri reads the file afresh; an IOException is wrapped as unchecked
        // because the supplier cannot throw checked exceptions.
        Shadows.shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    /** Runs the crop screen that the picker opened: the user crops, and its result goes back to the picker. */
    private static void cropAndReturn(Activity picker, ShadowActivity.IntentForResult crop) throws Exception {
        assertEquals(NativeCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is built from the very intent the picker started, so it gets the
        // picker's image_path and other extras.
        NativeCropImageActivity screen = Robolectric.buildActivity(NativeCropImageActivity.class, crop.intent).setup().get();
        CropScreens.waitForImage(screen);
        CropScreens.halveCropFrame(screen);
        screen.findViewById(R.id.crop).performClick();
        CropScreens.waitFor(screen::isFinishing);
        File cropped = (File) Shadows.shadowOf(screen).getResultIntent().getSerializableExtra("image_path");
        // A non-empty file shows the crop was written before the result goes back.
        assertTrue(cropped.length() > 0);
        // receiveResult delivers the crop's result intent to the picker as if the crop screen had
        // returned, matching the request through the intent the picker started.
        Shadows.shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
    }

    @Test
    public void anImagePickedFromTheGalleryIsCroppedAndThePickerEnds() throws Exception {
        Uri picked = content("images/media/7", CropScreens.image(app.getFilesDir(), 200, 100));
        NativeImagePickerActivity picker = Robolectric.buildActivity(NativeImagePickerActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The picker starts a chooser, and the pick intent itself is wrapped inside it under
        // EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The gallery answers with the content uri as the result's data.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop screen receives the uri as a string rather than a file path, and the picker
        // stays open until the crop returns.
        assertEquals(picked.toString(), crop.intent.getStringExtra("image_path"));
        assertFalse(picker.isFinishing());
        cropAndReturn(picker, crop);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsCroppedAndThePickerEnds() throws Exception {
        // With CAMERA granted up front, the picker starts the capture; without it, the picker asks
        // for the permission and ends, as a later test shows.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        NativeCameraPickerActivity picker = Robolectric.buildActivity(NativeCameraPickerActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // The camera app writes its photo where the picker asked.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // try-with-resources closes both streams, so the photo is fully written before the capture
        // result arrives.
        try (InputStream photo = new FileInputStream(CropScreens.image(app.getFilesDir(), 200, 100));
             OutputStream out = app.getContentResolver().openOutputStream(output)) {
            photo.transferTo(out);
        }
        // The result carries no data intent, so the picker can only find the photo through the
        // output uri it chose.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The path handed to crop lies directly in the external cache dir, whereas the gallery
        // case passes the content uri itself.
        assertEquals(app.getExternalCacheDir(), new File(crop.intent.getStringExtra("image_path")).getParentFile());
        cropAndReturn(picker, crop);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void withoutTheCameraPermissionItIsAskedForAndThePickerEnds() {
        NativeCameraPickerActivity picker = Robolectric.buildActivity(NativeCameraPickerActivity.class).setup().get();
        // Right after setup, the picker has both requested CAMERA and is already finishing.
        assertEquals(Manifest.permission.CAMERA, Shadows.shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aPickedVideoEndsThePickerAndACancelToo() throws Exception {
        NativeVideoPickerActivity picker = Robolectric.buildActivity(NativeVideoPickerActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals("video/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The served bytes are a small PNG; the test only checks that an OK result ends the
        // picker.
        Uri picked = content("video/media/8", CropScreens.image(app.getFilesDir(), 20, 10));
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(picker.isFinishing());

        NativeVideoPickerActivity cancelled = Robolectric.buildActivity(NativeVideoPickerActivity.class).setup().get();
        // A cancelled chooser also finishes the picker, without any crop screen.
        Shadows.shadowOf(cancelled).receiveResult(Shadows.shadowOf(cancelled).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }
}
