/*
 * Binds one nullable Boolean, checked, to a shimmer layout, where it drives both the layout's
 * visibility and whether its shimmer runs. setChecked stores the value, sets a dirty bit and
 * requests a rebind. executeBindings applies both settings when that bit or the full-refresh bit
 * is set. No observable fields are registered, so only setChecked or invalidateAll lead to an
 * update.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

import o.BindingAdaptersKt;

public class LoadingShimmerBindingImpl extends LoadingShimmerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags;

    public LoadingShimmerBindingImpl(DataBindingComponent bindingComponent,
                                     View root) {
        // Two slots: 0 is the shimmer layout and 1 the surrounding LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludedLayouts, sViewsWithIds));
    }

    private LoadingShimmerBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // There are no local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0, (
                        ShimmerFrameLayout) bindings[0]
        );
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[1]).setTag(null);
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh and bit 1 a new checked value; mask 3 in executeBindings
            // covers both.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72 is the id setChecked reports through notifyPropertyChanged; any other id returns
        // false.
        if (72 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean checked;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean checked2 = this.checked;
        if ((dirtyFlags & 3) != 0) {
            // A null value unboxes to false, so the shimmer setting gets false while the
            // visibility call below receives the null itself.
            checked = androidx.databinding.ViewDataBinding.safeUnbox(checked2);
        } else {
            checked = false;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.loadingView, checked2);
            BindingAdaptersKt.setShimmerVisibility(this.loadingView, checked);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
