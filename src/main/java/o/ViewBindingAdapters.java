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

    /**
     * Marks the row selected when state is true (its children, the check mark among them, follow);
     * false or unset clears it.
     */
    public static void bindState(View view, Boolean state) {
        view.setSelected(Boolean.TRUE.equals(state));
    }

    /**
     * A tap on the view runs the action; with no action the view takes no tap.
     */
    public static void bindAction(View view, kotlin.jvm.functions.Function0<?> action) {
        if (action == null) {
            view.setOnClickListener(null);
            view.setClickable(false);
        } else {
            view.setOnClickListener(v -> action.invoke());
        }
    }
}
