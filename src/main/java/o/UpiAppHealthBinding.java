/*
 * Finds the icon and message inside a health block's root view once, in bind, and keeps them in
 * final fields so callers reach them without further lookups. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

/**
 * Holds the views of layout_upi_app_health, the health block of a UPI app row (its message and
 * icon). The root is the block itself, shown or hidden as a whole.
 */
public final class UpiAppHealthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout healthRoot;

    @NonNull
    public final ImageView healthIcon;

    @NonNull
    public final TextView healthMessage;

    private UpiAppHealthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView healthIcon,
            @NonNull TextView healthMessage) {
        this.rootView = rootView;
        // healthRoot and rootView are the same object, so the block's root is reachable under both
        // names.
        this.healthRoot = rootView;
        this.healthIcon = healthIcon;
        this.healthMessage = healthMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpiAppHealthBinding bind(@NonNull View rootView) {
        int id = R.id.health_icon;
        ImageView healthIcon = ViewBindings.findChildViewById(rootView, id);
        if (healthIcon != null) {
            id = R.id.health_message;
            TextView healthMessage = ViewBindings.findChildViewById(rootView, id);
            if (healthMessage != null) {
                return new UpiAppHealthBinding((ConstraintLayout) rootView, healthIcon, healthMessage);
            }
        }
        // id still holds the last id looked up, so the message names the first missing view: the
        // icon if it is absent, otherwise the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
