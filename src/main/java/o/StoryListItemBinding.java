/*
 * View binding for a list item layout. inflate builds the layout and looks up its four required
 * child views by ID, then returns a binding that exposes them as fields alongside the LinearLayout
 * root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class StoryListItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout badgeHolder;
    public final FrameLayout iconHolder;
    public final FrameLayout pinIconHolder;
    public final AppCompatTextView storylyTitle;

    public StoryListItemBinding(LinearLayout rootView, FrameLayout badgeHolder, FrameLayout iconHolder, FrameLayout pinIconHolder, AppCompatTextView storylyTitle) {
        this.rootView = rootView;
        this.badgeHolder = badgeHolder;
        this.iconHolder = iconHolder;
        this.pinIconHolder = pinIconHolder;
        this.storylyTitle = storylyTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same view as getRoot, typed as LinearLayout.
     */
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public static StoryListItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the XML root's layout parameters are not
        // applied until the view is added to a parent.
        View rootView = inflater.inflate(R.layout.st_list_view_item, null, false);
        // i always holds the ID currently being looked up, so when a lookup returns null it
        // identifies the missing view.
        int i = R.id.st_badge_holder;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = R.id.st_icon_holder;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (frameLayout2 != null) {
                i = R.id.st_pin_icon_holder;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (frameLayout3 != null) {
                    i = R.id.st_storyly_title;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (appCompatTextView != null) {
                        // The root is cast to LinearLayout, so the layout's root element must be
                        // one.
                        return new StoryListItemBinding((LinearLayout) rootView, frameLayout, frameLayout2, frameLayout3, appCompatTextView);
                    }
                }
            }
        }
        // For example, if the pin holder lookup fails, i is still R.id.st_pin_icon_holder, and its
        // resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
