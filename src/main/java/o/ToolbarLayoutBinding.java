/*
 * Binds an inflated toolbar layout. bind looks up the Toolbar and its title TextView under a
 * LinearLayout root and keeps all three as fields. It fails at once when either child is absent.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private ToolbarLayoutBinding(LinearLayout linearLayout, Toolbar toolbar, TextView textView) {
        this.rootView = linearLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = textView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static ToolbarLayoutBinding bind(View view) {
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            int titleId = R.id.toolbar_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, titleId);
            if (textView != null) {
                // The view passed to bind must itself be the LinearLayout root, or this cast
                // throws.
                return new ToolbarLayoutBinding((LinearLayout) view, toolbar, textView);
            }
            // Switching the id makes the exception below name the title view when only the title
            // is missing; otherwise it names the toolbar.
            id = titleId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
