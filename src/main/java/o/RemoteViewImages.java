package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads a push template's image from its URL into a view of the notification's RemoteViews.
 * Whether the last load failed is kept for the caller to check right after it.
 */
public final class RemoteViewImages {
    private static boolean lastLoadFailed;

    private RemoteViewImages() {
    }

    public static void loadImage(int viewId, String url, RemoteViews remoteViews, Context context) {
        lastLoadFailed = true;
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(viewId, bitmap);
                lastLoadFailed = false;
            }
        } catch (IOException | RuntimeException e) {
            common.ErrorLogger.logException(e);
        }
    }

    public static boolean imageLoadFailed() {
        return lastLoadFailed;
    }
}
