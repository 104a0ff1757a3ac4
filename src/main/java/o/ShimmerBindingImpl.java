/*
 * Data-binding implementation for a layout whose root is a ShimmerFrameLayout, driven by one
 * Boolean variable. setVariable or setValue stores the value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the lock and passes the
 * value to the visibility and shimmer binding adapters. Bit 1 marks a changed value; bit 2, set by
 * invalidateAll, forces a full rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBindingImpl extends ShimmerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-work bits guarded by this; zero means no bindings are pending.
     */
    private long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ShimmerBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings finds one bound view in the tree; slot 0 is the shimmer layout handed to the
        // super constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ShimmerBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ShimmerFrameLayout) objArr[0]);
        this.dirtyFlags = -1L;
        // Clears the view's own binding tag, then tags the root so this binding can be found from
        // the view.
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 71 is accepted and routed to setValue; any other id returns false so the caller
        // knows this layout does not hold it.
        if (71 == variableId) {
            setValue((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setValue(Boolean bool) {
        loading = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing inside the lock means a setValue that races with this pass sets its bit
            // again and schedules another pass rather than being lost.
            this.dirtyFlags = 0L;
        }
        Boolean value = loading;
        // Mask 3 covers both bits, so a new value or a full invalidate runs the adapters; right
        // after construction the flags are 2, so the current value is bound even while it is null.
        long changed = flags & 3;
        // safeUnbox turns a null Boolean into false for the shimmer adapter, while the visibility
        // adapter receives the raw value, null included.
        boolean safeUnbox = changed != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(value) : false;
        if (changed != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.shimmerLayout, value);
            BindingAdaptersKt.setShimmerVisibility(this.shimmerLayout, safeUnbox);
        }
    }
}
