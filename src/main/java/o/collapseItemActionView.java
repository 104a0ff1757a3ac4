/*
 * ViewBinding for the st_bottom_sheet layout. inflate inflates the layout and looks up three child
 * views by id in a fixed order, failing with a NullPointerException that names the first id not
 * found. The root RelativeLayout is exposed both as rootView and as rootContainer.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class collapseItemActionView implements ViewBinding {
    public final FrameLayout bottomSheet;

    public final RelativeLayout rootContainer;
    public final RelativeLayout rootView;

    public final FrameLayout stickyContainer;

    public collapseItemActionView(RelativeLayout rootView, FrameLayout bottomSheet, RelativeLayout rootContainer, FrameLayout stickyContainer) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.rootContainer = rootContainer;
        this.stickyContainer = stickyContainer;
    }

    public static collapseItemActionView inflate(LayoutInflater layoutInflater) {
        int i;
        // Inflated with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view hierarchy itself.
        View inflate = layoutInflater.inflate(Compatibility$Api18Impl.layout.st_bottom_sheet, null, false);
        // i always holds the id currently being looked up, so the exception below names the view
        // that was missing.
        i = Compatibility$Api18Impl.id.bottomSheet;
        FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (bottomSheet != null) {
            RelativeLayout rootView = (RelativeLayout) inflate;
            i = Compatibility$Api18Impl.id.sheetContainer;
            // sheetContainer must exist, but it is only checked and not stored in the binding.
            if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = Compatibility$Api18Impl.id.stickyContainer;
                FrameLayout stickyContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (stickyContainer != null) {
                    // The inflated root is passed twice, filling both rootView and rootContainer.
                    return new collapseItemActionView(rootView, bottomSheet, rootView, stickyContainer);
                }
            }
        }
        // Reached only when a lookup fails. Example: if stickyContainer is absent, i holds its id
        // and the message ends with that id's resource name.
        throw new NullPointerException(("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i))));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
