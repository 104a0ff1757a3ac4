package o;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/** Where campaign targets sit on the screen. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Whether at least minVisibility percent of the target's area lies within the activity's
     * visible window (0: any part of it). A missing or empty target is not visible.
     */
    public static boolean isVisible(Activity activity, RectF target, int minVisibility) {
        if (activity == null || target == null || target.width() <= 0 || target.height() <= 0) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        if (frame.isEmpty()) {
            frame.set(0, 0, ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight());
        }
        RectF visible = new RectF(target);
        if (!visible.intersect(new RectF(frame))) {
            return false;
        }
        float shown = visible.width() * visible.height() * 100f / (target.width() * target.height());
        return shown > 0 && shown >= minVisibility;
    }

    /** A length in pixels as density-independent pixels. */
    public static float scale(float px) {
        return ViewUtils.pxToDp(px);
    }
}
