package o;

import android.util.Log;

/**
 * The push templates' image log: a carousel image that failed to load is skipped, and the skip is
 * noted in the debug log.
 */
public final class ImageStyle {
    private static final String TAG = "PushTemplates";

    private ImageStyle() {
    }

    public static void applyDefaults() {
        Log.d(TAG, "Skipping an image in the auto carousel: it failed to load");
    }
}
