package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import common.Dimensions;

/**
 * Sizes for the engagement SDK's flow views.
 */
public class LayoutUtils {
    public static float dpToPx(float dp) {
        return Dimensions.dpToPx(dp);
    }

    /**
     * The height in pixels of the window of the context's activity; while it has none, or is not
     * laid out yet, the screen's height (the height is read once, whatever the attempt).
     */
    public static int getScreenHeight(Context context, int attempt) {
        Activity activity = ContextUtils.findContextOfType(context, Activity.class);
        int height = activity != null ? activity.getWindow().getDecorView().getRootView().getHeight() : 0;
        return height > 0 ? height : Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
