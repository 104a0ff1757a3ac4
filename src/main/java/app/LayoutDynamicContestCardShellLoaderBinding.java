/*
 * Data binding for a layout whose one bound view is a ShimmerFrameLayout, driven by a nullable
 * Boolean. setShowLoader and invalidateAll set dirty bits and request a rebind. executeBindings
 * later takes and clears those bits under the lock and, if either bit is set, pushes showLoader to
 * the view's visibility and shimmer state.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import o.BindingAdaptersKt;
import o.ViewBindingAdapters;

/**
 * A contest card's loading placeholder (layout_dynamic_contest_card_shell_loader): shown and
 * shimmering while its part of the card loads. Bits: 1 the flag, 2 a full rebind.
 */
public class LayoutDynamicContestCardShellLoaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ShimmerFrameLayout shimmerLayout;

    @Bindable
    protected Boolean showLoader;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 2.
     */
    private long mDirtyFlags = -1;

    public LayoutDynamicContestCardShellLoaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutDynamicContestCardShellLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void setShowLoader(Boolean showLoader) {
        this.showLoader = showLoader;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and reset in one locked step, so a setShowLoader call made during
        // binding sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 covers both bits: flags 1 after setShowLoader, or 2 after invalidateAll, each
        // rebind the view.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setVisibility(this.shimmerLayout, this.showLoader);
            // safeUnbox turns a null showLoader into false for the shimmer call, while
            // setVisibility gets the raw Boolean.
            BindingAdaptersKt.setShimmerVisibility(this.shimmerLayout, ViewDataBinding.safeUnbox(this.showLoader));
        }
    }
}
