/*
 * Binds the retry sheet's inflated layout to its two buttons. inflate builds the view tree and
 * hands it to bind, which returns a binding only when both ids are found and throws otherwise. The
 * root must be a LinearLayout, because bind casts the view to one.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the two buttons of the onboarding retry sheet's layout.
 */
public final class RetryBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button tryAgainButton;
    public final Button cancelButton;

    private RetryBottomSheetBinding(LinearLayout rootView, Button tryAgainButton, Button cancelButton) {
        this.rootView = rootView;
        this.tryAgainButton = tryAgainButton;
        this.cancelButton = cancelButton;
    }

    public static RetryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand. This way the returned view is
        // the sheet's own root, not the parent, and that root is what bind searches and casts.
        View view = inflater.inflate(R.layout.retry_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RetryBottomSheetBinding bind(View view) {
        // missingId moves to each id just before its lookup, so the exception names the first
        // button not found. For example, a layout without cancel_button reports that id.
        int missingId = R.id.try_again_button;
        Button tryAgainButton = view.findViewById(missingId);
        if (tryAgainButton != null) {
            missingId = R.id.cancel_button;
            Button cancelButton = view.findViewById(missingId);
            if (cancelButton != null) {
                return new RetryBottomSheetBinding((LinearLayout) view, tryAgainButton, cancelButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
