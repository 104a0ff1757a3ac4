/*
 * Click listener that hands every click to the static NativeCropImageActivity.handleClick, passing
 * the activity it was built with.
 */
package o;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class CropImageClickListener implements View.OnClickListener {

    public final NativeCropImageActivity activity;
    
    public CropImageClickListener(NativeCropImageActivity nativeCropImageActivity) {
        this.activity = nativeCropImageActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        NativeCropImageActivity.handleClick(activity);
    }
}
