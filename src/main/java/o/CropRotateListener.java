/*
 * Click listener that forwards any click to the crop activity's static rotate handler with the
 * activity captured at construction; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class CropRotateListener implements View.OnClickListener {
    public final NativeCropImageActivity activity;

    public CropRotateListener(NativeCropImageActivity nativeCropImageActivity) {
        this.activity = nativeCropImageActivity;
    }

    @Override
    public final void onClick(View view) {
        NativeCropImageActivity.rotateImage(this.activity);
    }
}
