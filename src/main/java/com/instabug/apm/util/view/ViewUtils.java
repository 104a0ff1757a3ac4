package com.instabug.apm.util.view;

import android.app.Activity;

/**
 * View helpers of the UI trace handlers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The SDK's own screens are not traced as screens of the app.
     */
    public static boolean isIgnoredActivity(Activity activity) {
        return activity.getClass().getName().startsWith("com.instabug.");
    }
}
