package app;

import android.content.Context;

/**
 * Sizes of the device screen.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Height of the display in pixels, as the resources report it. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
