/*
 * Callback that is handed a Bitmap through its single method, onBitmap.
 */
package app;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
