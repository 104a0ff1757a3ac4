// Stand-in for the image cropper library's crop view (com.theartofdev.edmodo:android-image-cropper,
// not served): only the members the crop screen calls. It shows no image and crops nothing; a save
// reports its output URI straight to the crop listener.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    private OnSetCropOverlayReleasedListener onSetCropOverlayReleasedListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUriAsync(Uri uri) {
        if (onSetImageUriCompleteListener != null) {
            onSetImageUriCompleteListener.onSetImageUriComplete(null);
        }
    }

    public void rotateImage(int degrees) {
    }

    public void saveCroppedImageAsync(Uri saveUri) {
        if (onCropImageCompleteListener != null) {
            onCropImageCompleteListener.onCropImageComplete(new CropResult());
        }
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setOnSetCropOverlayReleasedListener(OnSetCropOverlayReleasedListener listener) {
        onSetCropOverlayReleasedListener = listener;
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
    }
}
