package o;

import android.view.View;

/**
 * Binding adapters that the generated bindings call for their views.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /**
     * Shows the view when visible is true; hides it (GONE) when it is false or unset.
     */
    public static void setVisibility(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
