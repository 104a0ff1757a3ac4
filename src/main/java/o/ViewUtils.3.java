package o;

import android.view.View;
import android.view.ViewManager;
import android.view.ViewTreeObserver;

public class ViewUtils {
    public ViewUtils() {
        super();
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

    /**
     * Nulls are ignored. Any exception from removeView is swallowed, so failure is silent.
     */
    public static void removeViewSafely(ViewManager manager, View view) {
        if(manager == null || view == null) {
            return;
        }

        try {
            manager.removeView(view);
        }
        catch(Exception ignored) {
        }
    }
}
