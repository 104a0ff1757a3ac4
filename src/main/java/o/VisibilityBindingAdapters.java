package o;

import android.view.View;

/** Shows a view for true and hides it (gone) for false or null. */
public final class VisibilityBindingAdapters {
    private VisibilityBindingAdapters() {
    }

    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
