/*
 * On every click, passes the stored CropImageActivity to its static onCropOverlayReleased; the
 * clicked view is ignored.
 */
package o;

import android.view.View;

import com.app.dream11.crop.CropImageActivity;

public final class CropOverlayClickListener implements View.OnClickListener {

    public final CropImageActivity activity;

    public CropOverlayClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CropImageActivity.onCropOverlayReleased(this.activity);
    }
}
