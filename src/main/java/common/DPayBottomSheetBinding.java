/*
 * Binding for the payment sheet's layout. inflate builds d_pay_bottom_sheet and may attach it to
 * the parent. bind then looks up the four views by id and fails, naming the first one that is
 * missing.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the two-button payment sheet's layout.
 */
public final class DPayBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView message;
    public final Button primaryButton;
    public final Button secondaryButton;

    private DPayBottomSheetBinding(LinearLayout rootView, TextView title, TextView message, Button primaryButton, Button secondaryButton) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public static DPayBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view itself, so bind receives the
        // layout's root rather than the parent. parent has to be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.d_pay_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DPayBottomSheetBinding bind(View view) {
        // missingId is set before each lookup, so at the throw it holds the first id not found.
        // For example, a layout without primary_button reports that id even though title and
        // message were found.
        int missingId = R.id.title;
        TextView title = view.findViewById(missingId);
        if (title != null) {
            missingId = R.id.message;
            TextView message = view.findViewById(missingId);
            if (message != null) {
                missingId = R.id.primary_button;
                Button primaryButton = view.findViewById(missingId);
                if (primaryButton != null) {
                    missingId = R.id.secondary_button;
                    Button secondaryButton = view.findViewById(missingId);
                    if (secondaryButton != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // LinearLayout.
                        return new DPayBottomSheetBinding((LinearLayout) view, title, message, primaryButton, secondaryButton);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException when the id is unknown to the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
