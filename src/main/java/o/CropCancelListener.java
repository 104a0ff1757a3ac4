/*
 * Click listener that forwards any click to the crop activity's static cancel handler with the
 * activity captured at construction; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class CropCancelListener implements View.OnClickListener {
    public final NativeCropImageActivity activity;

    public CropCancelListener(NativeCropImageActivity nativeCropImageActivity) {
        this.activity = nativeCropImageActivity;
    }

    @Override
    public final void onClick(View view) {
        NativeCropImageActivity.onCancelClicked(this.activity);
    }
}
