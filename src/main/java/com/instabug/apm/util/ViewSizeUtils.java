package com.instabug.apm.util;

import android.util.DisplayMetrics;

public final class ViewSizeUtils {
    private ViewSizeUtils() {
    }

    /**
     * The share of the screen's area that a view of the given size covers; 1.0 for a view as
     * large as the screen.
     */
    public static double calculateScreenRatio(double width, double height, DisplayMetrics screen) {
        return (width * height) / ((double) screen.widthPixels * screen.heightPixels);
    }
}
