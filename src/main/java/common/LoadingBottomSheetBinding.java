/*
 * Finds the progress sheet's one required view, its message text, in an inflated layout and keeps
 * it together with the layout's root.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the progress sheet's layout.
 */
public final class LoadingBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView message;

    private LoadingBottomSheetBinding(LinearLayout rootView, TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    public static LoadingBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand, so view is always the layout's own root,
        // which bind needs, not the parent.
        View view = inflater.inflate(R.layout.loading_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LoadingBottomSheetBinding bind(View view) {
        TextView message = view.findViewById(R.id.message);
        if (message == null) {
            // A layout without the message view fails here, naming the resource of the missing ID.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.message)));
        }
        // The root must be a LinearLayout, else this cast throws.
        return new LoadingBottomSheetBinding((LinearLayout) view, message);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
