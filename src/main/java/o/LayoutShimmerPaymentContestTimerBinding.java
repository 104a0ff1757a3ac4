/*
 * Drives the shimmer from one nullable Boolean. setLoading records the value, sets bit 1 and
 * requests a rebind. executeBindings then applies visibility and animation together whenever bit 1
 * or the full-rebind bit is set.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.BR;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The payment contest timer's loading shimmer (layout layout_shimmer_payment_contest_timer): shown
 * and running while loading is true, hidden and stopped for false or null. Bit 1 is the loading
 * flag, bit 2 a full rebind.
 */
public class LayoutShimmerPaymentContestTimerBinding extends ShimmerLoadingBinding {
    /**
     * -1 sets every bit, so bindings count as pending until the first pass clears them.
     */
    private long dirtyFlags = -1L;

    public LayoutShimmerPaymentContestTimerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    private LayoutShimmerPaymentContestTimerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ShimmerFrameLayout) bindings[0]);
        shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.loading != variableId) {
            return false;
        }
        // The cast accepts null, which later counts as not loading.
        setLoading((Boolean) variable);
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers the loading bit and the full-rebind bit; both lead to the same work.
        if ((flags & 3L) != 0) {
            Boolean value = loading;
            // The boxed value goes to the visibility adapter as is, null included.
            BindingAdaptersKt.setVisibilityBinding(shimmerLayout, value);
            // safeUnbox turns null into false, so a null loading value stops the shimmer; true
            // starts it.
            BindingAdaptersKt.setShimmerVisibility(shimmerLayout, ViewDataBinding.safeUnbox(value));
        }
    }
}
