/*
 * Keeps an expanded flag and an expanded component id for a view, and saves and restores both
 * through a Bundle. When a restored state is expanded, a CoordinatorLayout parent is told that the
 * views depending on this one have changed.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.expandable.ExpandableWidget;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableStateHelper {
    private boolean expanded = false;
    private int expandedComponentId = 0;
    private final View view;

    public ExpandableStateHelper(ExpandableWidget component) {
        // The component must also be a View, or this cast throws ClassCastException.
        this.view = (View) component;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.expandedComponentId);
        return bundle;
    }

    public void restoreState(Bundle bundle) {
        // Missing keys fall back to false and 0, so an empty Bundle restores the collapsed state.
        this.expanded = bundle.getBoolean("expanded", false);
        this.expandedComponentId = bundle.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            notifyParentChanged();
        }
    }

    public void setExpandedComponentId(int id) {
        this.expandedComponentId = id;
    }

    public int getExpandedComponentId() {
        return this.expandedComponentId;
    }

    private void notifyParentChanged() {
        ViewParent parent = this.view.getParent();
        // Any other kind of parent gets no notification.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
        }
    }
}
