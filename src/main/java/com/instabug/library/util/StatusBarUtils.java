package com.instabug.library.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

/** Status bar helpers of the SDK's screens. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** A screen shown as a dialog over the app lets the app's status bar show through. */
    public static void setStatusBarForDialog(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
