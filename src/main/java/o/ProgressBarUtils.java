package o;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/** Colours a horizontal progress bar's filled part and its track. */
public final class ProgressBarUtils {
    private ProgressBarUtils() {
    }

    public static void setProgressColor(ProgressBar bar, int color) {
        bar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setTrackColor(ProgressBar bar, int color) {
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
