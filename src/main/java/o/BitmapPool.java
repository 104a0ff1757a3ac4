/*
 * Declares how to get, create, return, clear and trim Bitmaps, each addressed by two integers and
 * a Bitmap.Config.
 */
package o;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clear();

    Bitmap createBitmap(int i, int i2, Bitmap.Config config);

    Bitmap getBitmap(int i, int i2, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    void trimMemory(int i);
}
