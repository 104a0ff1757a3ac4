/*
 * Binds the password panel by finding password_container inside a given view and exposing it as
 * both the only field and the root.
 */
package shared;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the container of the web view screen's password panel, looked up in that screen's layout.
 */
public final class PasswordBinding implements ViewBinding {
    public final LinearLayout container;

    private PasswordBinding(LinearLayout container) {
        this.container = container;
    }

    /**
     * The returned root is the found container, not the view passed in. Without that child, the
     * call throws NullPointerException naming the id.
     */
    public static PasswordBinding bind(View view) {
        LinearLayout container = view.findViewById(R.id.password_container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.password_container)));
        }
        return new PasswordBinding(container);
    }

    @Override
    public LinearLayout getRoot() {
        return this.container;
    }
}
