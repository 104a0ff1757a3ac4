package o;

import android.content.Context;

/**
 * Base for actions that hold a {@link Context} and read and apply an {@link ActionStyle}.
 */
abstract class ShareAction {
    /**
     * Kept for subclasses; set once at construction.
     */
    protected final Context context;

    abstract void applyStyle(ActionStyle style);

    abstract ActionStyle getStyle();

    ShareAction(Context context) {
        this.context = context;
    }
}
