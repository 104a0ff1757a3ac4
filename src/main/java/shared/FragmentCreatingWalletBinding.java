/*
 * Wraps the wallet-creating layout, whose root must be a LinearLayout, and its four required
 * children as typed fields. inflate builds the view and passes it to bind, which looks up each
 * child and either returns the binding or throws, naming the first child it could not find.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the title, amount, spinner and message of the wallet-creating screen's layout.
 */
public final class FragmentCreatingWalletBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView amountView;
    public final ProgressBar progressBar;
    public final TextView messageText;

    /**
     * Private, so a binding only comes from bind, after every child has been found.
     */
    private FragmentCreatingWalletBinding(LinearLayout rootView, TextView titleText, TextView amountView,
                                          ProgressBar progressBar, TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.amountView = amountView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    /**
     * Inflates without attaching, then adds the view to parent only when attachToParent is true,
     * so parent must be non-null in that case. bind then reads the children from the new root.
     */
    public static FragmentCreatingWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_creating_wallet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentCreatingWalletBinding bind(View view) {
        // missingId always holds the id last looked up, so a failed lookup names that id. For
        // example, a layout without progress_bar fails with progress_bar's resource name.
        int missingId = R.id.title_text;
        TextView titleText = view.findViewById(missingId);
        if (titleText != null) {
            missingId = R.id.amount_view;
            TextView amountView = view.findViewById(missingId);
            if (amountView != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = view.findViewById(missingId);
                if (progressBar != null) {
                    missingId = R.id.message_text;
                    TextView messageText = view.findViewById(missingId);
                    if (messageText != null) {
                        // The cast throws ClassCastException if the root is not a LinearLayout.
                        return new FragmentCreatingWalletBinding((LinearLayout) view, titleText, amountView, progressBar, messageText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
