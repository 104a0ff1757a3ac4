package app;

import android.app.Activity;
import android.content.res.Resources;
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

    /** The screen's height in dp (the system's display). */
    public static int getHeightDp() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }

    /** The screen's width in dp (the system's display). */
    public static int getWidthDp() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density);
    }

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
