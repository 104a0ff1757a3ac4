package shared;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.app.dream11.model.FlowStateResult;

/** Small readers used by the screens. */
public final class ExtensionUtils {
    private ExtensionUtils() {
    }

    /** The keyboard counts as shown when it covers more than a seventh of the window. */
    public static boolean isKeyboardVisible(Activity activity) {
        if (activity == null) {
            return false;
        }
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        return height > 0 && height - visible.bottom > height / 7;
    }

    /** A string extra of a flow's result (null when it is missing or not a string). */
    public static String getStringExtra(FlowStateResult result, String key) {
        Object value = result == null ? null : result.getExtra(key);
        return value instanceof String ? (String) value : null;
    }
}
