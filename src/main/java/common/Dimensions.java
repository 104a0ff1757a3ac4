package common;

import android.content.res.Resources;

public class Dimensions {
    /**
     * Converts dp to pixels at the device's display density.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
