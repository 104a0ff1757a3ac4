/*
 * Binds an inflated row view to its required children in one pass: bind looks each child up by id,
 * gives the health child its own binding, and builds the holder only when every lookup succeeds. A
 * missing child stops the pass at once and throws a NullPointerException naming that id.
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
 * Holds the views of upi_list_item, one UPI app row of AppListAdapter: the app's icon and name, the
 * badge of a down app and the included health block.
 */
public final class UpiListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final UpiAppHealthBinding health;

    @NonNull
    public final TextView statusBadge;

    private UpiListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
            @NonNull TextView appName, @NonNull UpiAppHealthBinding health,
            @NonNull TextView statusBadge) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.health = health;
        this.statusBadge = statusBadge;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpiListItemBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so after any break it names exactly the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }
            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }
            id = R.id.health;
            View health = ViewBindings.findChildViewById(rootView, id);
            if (health == null) {
                break missingId;
            }
            // The health child is a layout of its own, so its inner views are bound by
            // UpiAppHealthBinding before the search for the status badge continues.
            UpiAppHealthBinding bindingHealth = UpiAppHealthBinding.bind(health);
            id = R.id.status_badge;
            TextView statusBadge = ViewBindings.findChildViewById(rootView, id);
            if (statusBadge == null) {
                break missingId;
            }
            // The cast assumes the root passed in is a ConstraintLayout; any other root type
            // throws ClassCastException here, after every child was found.
            return new UpiListItemBinding((ConstraintLayout) rootView, appIcon, appName, bindingHealth,
                    statusBadge);
        }
        // This is reached only through a break; getResourceName turns the id into its
        // "package:id/name" form, for example "...:id/status_badge".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
