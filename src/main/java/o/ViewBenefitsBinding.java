/*
 * Holds one benefit row's views: its LinearLayout root, its image and its heading. bind looks up
 * both children by id under a root and builds the binding only when both exist, and getRoot
 * returns that root.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * Binding of one wallet benefit row (layout view_benefits): its icon and heading.
 */
public final class ViewBenefitsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView benefitImage;

    public final TextView benefitHeading;

    private ViewBenefitsBinding(LinearLayout rootView, ImageView benefitImage, TextView benefitHeading) {
        this.rootView = rootView;
        this.benefitImage = benefitImage;
        this.benefitHeading = benefitHeading;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds a row inflated from view_benefits; a missing view fails with its id's name. */
    public static ViewBenefitsBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception names the first view not found; for
        // example, when the image exists but the heading does not, it reports benefit_heading's
        // resource name.
        int id = R.id.benefit_image;
        ImageView benefitImage = ViewBindings.findChildViewById(rootView, id);
        if (benefitImage != null) {
            id = R.id.benefit_heading;
            TextView benefitHeading = ViewBindings.findChildViewById(rootView, id);
            if (benefitHeading != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ViewBenefitsBinding((LinearLayout) rootView, benefitImage, benefitHeading);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
