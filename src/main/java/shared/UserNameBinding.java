package shared;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the container of the web view screen's user name panel, looked up in that screen's layout.
 */
public final class UserNameBinding implements ViewBinding {
    public final LinearLayout container;

    private UserNameBinding(LinearLayout container) {
        this.container = container;
    }

    public static UserNameBinding bind(View view) {
        LinearLayout container = view.findViewById(R.id.user_name_container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.user_name_container)));
        }
        return new UserNameBinding(container);
    }

    @Override
    public LinearLayout getRoot() {
        return this.container;
    }
}
