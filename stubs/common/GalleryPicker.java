// Stand-in for the file picker library's photo picker (not served; its callers name it
// common.GalleryPicker): only the members they call. start opens PickerActivity, which asks the
// system's image picker (and the camera app, when setShowCamera(true)) for up to the photo count
// of images, copies each into the app's cache and answers the request with their paths under
// "SELECTED_PHOTOS"; a cancel answers RESULT_CANCELED. PickerActivity is in the manifest.
package common;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class GalleryPicker {
    private static final String EXTRA_PHOTO_COUNT = "common.GalleryPicker.PHOTO_COUNT";
    private static final String EXTRA_SHOW_CAMERA = "common.GalleryPicker.SHOW_CAMERA";
    private static final String SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private GalleryPicker() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int photoCount = 9;
        private boolean showCamera = true;

        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PickerActivity.class)
                    .putExtra(EXTRA_PHOTO_COUNT, photoCount)
                    .putExtra(EXTRA_SHOW_CAMERA, showCamera);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Asks the system's pickers once, and answers with the picked images' paths. */
    public static final class PickerActivity extends Activity {
        private static final int PICK = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_PHOTO_COUNT, 1) > 1);
            Intent chooser = Intent.createChooser(pick, null);
            if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            startActivityForResult(chooser, PICK);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<String> paths = new ArrayList<>();
            if (resultCode == RESULT_OK && data != null) {
                try {
                    paths = picked(data, getIntent().getIntExtra(EXTRA_PHOTO_COUNT, 1));
                } catch (IOException e) {
                    paths.clear();
                }
            }
            if (paths.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECTED_PHOTOS, paths));
            }
            finish();
        }

        /** The picked images as files in the cache: content copied, a camera's photo written. */
        private ArrayList<String> picked(Intent data, int photoCount) throws IOException {
            ArrayList<String> paths = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && paths.size() < photoCount; i++) {
                    paths.add(ReactEventKt.resolveImagePath(this, clip.getItemAt(i).getUri().toString()));
                }
            } else if (data.getData() != null) {
                Uri uri = data.getData();
                paths.add(ReactEventKt.resolveImagePath(this, uri.toString()));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                paths.add(file.getAbsolutePath());
            }
            return paths;
        }
    }
}
