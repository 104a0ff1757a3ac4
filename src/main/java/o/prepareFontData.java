/*
 * View binding for a ConstraintLayout that holds an image, a text, a view named viewDisablePayment
 * and a nested health binding. bind looks up each required child by id in a fixed order. It builds
 * the binding only when all of them are found; the first missing child aborts with an exception
 * naming its resource.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class prepareFontData implements ViewBinding {
    /**
     * bind sets every field once through the private constructor, using views it has already
     * checked are non-null.
     */
    public final ImageView imageView;
    public final TextView textView;
    public final View viewDisablePayment;
    public final UpiAppHealthBinding cache;

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }

    private prepareFontData(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView imageView,
                                @NonNull TextView textView,
                                @NonNull View viewDisablePayment,
                                @NonNull UpiAppHealthBinding cache) {
        this.layout = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.viewDisablePayment = viewDisablePayment;
        this.cache = cache;
    }

    /**
     * The same object that getRoot returns, typed as ConstraintLayout.
     */
    private final ConstraintLayout layout;

    @NonNull
    public ConstraintLayout getLayout() {
        return layout;
    }

    public static prepareFontData bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so after a break it names the missing view
        // in the exception message.
        int id;
        // A null lookup breaks out of this labeled block, which skips the constructor and reaches
        // the throw.
        missingId: {
            id = o.Id.app_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = o.Id.app_text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The separator is required in the layout but not kept in the binding.
            id = o.Id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout and throws
            // ClassCastException otherwise. It runs before the last two lookups, so a wrong root
            // type fails before those ids are checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = o.Id.viewDisablePayment;
            View viewDisablePayment = ViewBindings.findChildViewById(rootView, id);
            if (viewDisablePayment == null) {
                break missingId;
            }

            id = o.Id.viewHealth;
            View viewHealth = ViewBindings.findChildViewById(rootView, id);
            if (viewHealth == null) {
                break missingId;
            }
            // The viewHealth child is kept as a nested health binding, not as a plain View.
            UpiAppHealthBinding cache = UpiAppHealthBinding.bind(viewHealth);

            return new prepareFontData(layout, imageView, textView,
                    viewDisablePayment, cache);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
