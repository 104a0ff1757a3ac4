/*
 * A Job attached to a parent at construction, whose enabled flag is computed once by walking the
 * owners reachable through deliverSelfNotifications parent handles. The parent must be set first,
 * because the walk starts from the parent handle. isCompleteOnCancel always returns true.
 */
package o;

import kotlinx.coroutines.Job;

public class JobImpl extends getAccessibilityFocusedVirtualViewId implements swapCursor {
    private final boolean enabled;

    public JobImpl(Job parent) {
        super(true);
        initParent(parent);
        // This must run after initParent, because checkAncestors reads getParentHandle. The result
        // is stored once, so later changes in the ancestor chain are not reflected.
        this.enabled = checkAncestors();
    }

    @Override // o.swapCursor
    public boolean isEnabled() {
        return this.enabled;
    }

    // Walks up the parent chain and reports whether any ancestor is enabled.
    private final boolean checkAncestors() {
        setFilterQueryProvider handle = getParentHandle();
        // A handle of any other type, or no handle at all, ends the walk with false.
        if (!(handle instanceof deliverSelfNotifications)) {
            handle = null;
        }
        deliverSelfNotifications parentHandle = (deliverSelfNotifications) handle;
        if (parentHandle != null) {
            getAccessibilityFocusedVirtualViewId ancestor = parentHandle.getOwner();
            if (ancestor != null) {
                do {
                    // The first owner reporting enabled stops the walk with true. A handle that is
                    // not a deliverSelfNotifications, or a null owner, ends it with false.
                    if (ancestor.isEnabled()) {
                        return true;
                    }
                    setFilterQueryProvider handle2 = ancestor.getParentHandle();
                    if (!(handle2 instanceof deliverSelfNotifications)) {
                        handle2 = null;
                    }
                    deliverSelfNotifications parentHandle2 = (deliverSelfNotifications) handle2;
                    if (parentHandle2 != null) {
                        ancestor = parentHandle2.getOwner();
                    } else {
                        return false;
                    }
                } while (ancestor != null);
            }
        }
        return false;
    }

    @Override // o.swapCursor
    public boolean isCompleteOnCancel() {
        return true;
    }
}
