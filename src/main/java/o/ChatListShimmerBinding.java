/*
 * Shows a shimmer placeholder driven by a single nullable Boolean. setLoading stores it, marks bit
 * 1 and requests a rebind, and executeBindings applies it to the root layout's visibility and to
 * its shimmer.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.BR;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The chat list's loading placeholder (layout_chat_list_shimmer): shown and shimmering while
 * loading, gone otherwise. Bits: 1 the loading flag, 2 a full rebind.
 */
public class ChatListShimmerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so the one mapped view is the root itself.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final ShimmerFrameLayout shimmerLayout;

    @Bindable
    protected Boolean loading;

    private long mDirtyFlags = -1;

    public ChatListShimmerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChatListShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: loading is a plain Boolean, so nothing calls back and
        // onFieldChange has nothing to mark.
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
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 1;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 3 is 1 or 2, so either a new loading value or a full rebind applies it.
        if ((dirtyFlags & 3) != 0) {
            // A null loading unboxes to false, so the shimmer is treated as stopped. The
            // visibility adapter below is given the raw Boolean instead.
            boolean isLoading = ViewDataBinding.safeUnbox(this.loading);
            ViewBindingAdapters.setVisibility(this.shimmerLayout, this.loading);
            BindingAdaptersKt.setShimmerVisibility(this.shimmerLayout, isLoading);
        }
    }
}
