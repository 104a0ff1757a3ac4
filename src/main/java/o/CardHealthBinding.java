/*
 * Binds a card-health layout whose root is a ConstraintLayout holding an icon and a message view,
 * looking both children up once in bind and keeping them in final fields. The root view is stored
 * twice, as rootView and as layout, so both always refer to the same object. Callers read the
 * views through the public fields or the three getters.
 */
package o;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class CardHealthBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivCardHealthIcon;

    public final ConstraintLayout layout;

    public final AppCompatTextView tvCardHealthMessage;

    private CardHealthBinding(ConstraintLayout rootView, AppCompatImageView ivCardHealthIcon,
            ConstraintLayout layout, AppCompatTextView tvCardHealthMessage) {
        this.rootView = rootView;
        this.ivCardHealthIcon = ivCardHealthIcon;
        this.layout = layout;
        this.tvCardHealthMessage = tvCardHealthMessage;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * The icon is checked first and then the message, and id is reassigned just before each
     * lookup, so when one is missing id still holds that child's id and the exception names it.
     * For example, with the icon present and the message absent, the exception names
     * tvCardHealthMessage.
     */
    public static CardHealthBinding bind(View view) {
        int id = R.id.ivCardHealthIcon;
        AppCompatImageView ivCardHealthIcon = ViewBindings.findChildViewById(view, id);
        if (ivCardHealthIcon != null) {
            // The cast throws ClassCastException if the view passed in is not a ConstraintLayout,
            // even when both children are found.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.tvCardHealthMessage;
            AppCompatTextView tvCardHealthMessage = ViewBindings.findChildViewById(view, id);
            if (tvCardHealthMessage != null) {
                return new CardHealthBinding((ConstraintLayout) view, ivCardHealthIcon, layout,
                        tvCardHealthMessage);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }

    /** The health line's container, message and icon, by the names the add-card screen reads. */
    public ConstraintLayout getHealthContainer() {
        return layout;
    }

    public AppCompatTextView getHealthMessage() {
        return tvCardHealthMessage;
    }

    public AppCompatImageView getHealthIcon() {
        return ivCardHealthIcon;
    }
}
