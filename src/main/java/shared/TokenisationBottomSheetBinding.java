/*
 * Binds the tokenisation sheet's inflated layout to its six typed views. inflate builds the tree
 * from the layout and passes it to bind, which looks each view up by id in a fixed order. bind
 * returns a binding only when every view is found, and throws otherwise. The root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the card tokenisation sheet's layout.
 */
public final class TokenisationBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView header;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final Button proceedButton;
    public final TextView knowMoreView;
    public final ImageView closeView;

    private TokenisationBottomSheetBinding(LinearLayout rootView, TextView header, ImageView imageView, RecyclerView recyclerView, Button proceedButton, TextView knowMoreView, ImageView closeView) {
        this.rootView = rootView;
        this.header = header;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.proceedButton = proceedButton;
        this.knowMoreView = knowMoreView;
        this.closeView = closeView;
    }

    public static TokenisationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added when asked. This makes inflate return the
        // sheet's root rather than the parent, and bind searches under that root.
        View view = inflater.inflate(R.layout.tokenisation_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TokenisationBottomSheetBinding bind(View view) {
        // The nested lookups check header, image_view, recycler_view, proceed_button,
        // know_more_view and close_view, in that order. missingId holds the id being tried, so a
        // layout lacking both proceed_button and close_view reports proceed_button.
        int missingId = R.id.header;
        TextView header = view.findViewById(missingId);
        if (header != null) {
            missingId = R.id.image_view;
            ImageView imageView = view.findViewById(missingId);
            if (imageView != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = view.findViewById(missingId);
                if (recyclerView != null) {
                    missingId = R.id.proceed_button;
                    Button proceedButton = view.findViewById(missingId);
                    if (proceedButton != null) {
                        missingId = R.id.know_more_view;
                        TextView knowMoreView = view.findViewById(missingId);
                        if (knowMoreView != null) {
                            missingId = R.id.close_view;
                            ImageView closeView = view.findViewById(missingId);
                            if (closeView != null) {
                                return new TokenisationBottomSheetBinding((LinearLayout) view, header, imageView, recyclerView, proceedButton, knowMoreView, closeView);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the numeric
        // id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
