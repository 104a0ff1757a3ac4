package app;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels as an activity's display gives it.
 */
public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    /** The display's height in pixels, or fallback when there is no activity. */
    public static int getScreenHeight(Activity activity, int fallback) {
        return activity == null ? fallback : metrics(activity).heightPixels;
    }

    /** The display's width in pixels, or fallback when there is no activity. */
    public static int getScreenWidth(Activity activity, int fallback) {
        return activity == null ? fallback : metrics(activity).widthPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
