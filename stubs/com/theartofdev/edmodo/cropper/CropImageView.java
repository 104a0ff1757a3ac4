// Stand-in for the image cropper library's crop view (com.theartofdev.edmodo:android-image-cropper,
// not served): only the members the crop screens call. It hands them on to the view of the
// library's maintained fork (com.vanniktech:android-image-cropper, package com.canhub.cropper),
// which it holds: that view loads and shows the image, turns it, and writes the image within its
// crop window to the save URI (JPEG, quality 90, at the crop's own size); its outcomes reach the
// listeners set here.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {
    private final com.canhub.cropper.CropImageView cropper;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropper = new com.canhub.cropper.CropImageView(context);
        addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageUriAsync(Uri uri) {
        cropper.setImageUriAsync(uri);
    }

    public void rotateImage(int degrees) {
        cropper.rotateImage(degrees);
    }

    public void saveCroppedImageAsync(Uri saveUri) {
        cropper.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0,
                com.canhub.cropper.CropImageView.RequestSizeOptions.NONE, saveUri);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        cropper.setOnSetImageUriCompleteListener(listener == null ? null
                : (view, uri, error) -> listener.onSetImageUriComplete(error));
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropper.setOnCropImageCompleteListener(listener == null ? null
                : (view, result) -> listener.onCropImageComplete(new CropResult(result.getError())));
    }

    public void setOnSetCropOverlayReleasedListener(OnSetCropOverlayReleasedListener listener) {
        cropper.setOnSetCropOverlayReleasedListener(listener == null ? null : listener::onCropOverlayReleased);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropResult result);
    }

    public interface OnSetCropOverlayReleasedListener {
        void onCropOverlayReleased(Rect rect);
    }

    public static class CropResult {
        private final Exception error;

        CropResult(Exception error) {
            this.error = error;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
