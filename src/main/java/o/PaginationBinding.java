/*
 * Data-binding implementation that shows or hides a progress bar according to the loading state of
 * a pagination view model. Setting the view model, or a change in its observed fields, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and applies the visibility. Bit 1 marks the view model itself, bit 2 its field id 46 and
 * bit 4 a full invalidation.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;

public class PaginationBinding extends PaginationLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bitmask of pending changes, guarded by this object's lock; bits 8 and 16 are only ever set
     * on executeBindings' local copy.
     */
    private long mDirtyFlags;

    public PaginationBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers the layout's 2 views into an array: index 0 is the root
        // RelativeLayout and index 1 is the progress bar.
        this(dataBindingComponent, view, (Object[]) ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PaginationBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the count of observed local fields; slot 0 holds the view model.
        super(dataBindingComponent, view, 1, (ProgressBar) objArr[1]);
        // All bits are set at first; invalidateAll below narrows them to 4.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 4 alone still falls inside the mask 7 that executeBindings
            // checks.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // 53 is the variable id this binding uses for its view model; any other id is reported as
        // not handled.
        if (53 != i) {
            return false;
        }
        setViewModel((PaginationVM) obj);
        return true;
    }

    @Override // o.PaginationLayoutBinding
    public void setViewModel(PaginationVM pagination) {
        // Observing slot 0 makes later changes in the view model arrive at onFieldChange with
        // local field id 0.
        updateRegistration(0, pagination);
        this.mViewModel = pagination;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0, the view model, is observed.
        if (i != 0) {
            return false;
        }
        return onFieldChanged(i2);
    }

    private boolean onFieldChanged(int i) {
        // Field id 0 means the whole object changed; 46 is the only property this binding reacts
        // to, and any other id returns false.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i != 46) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Taking and zeroing the flags under the lock means changes that arrive during binding
            // set fresh bits and cause another pass.
            this.mDirtyFlags = 0;
        }
        int i = 0;
        PaginationVM pagination = this.mViewModel;
        // Any of bits 1, 2 or 4 forces a recompute; for example flags 2 (field 46 changed) gives 2
        // & 7 = 2, so isLoading is read again.
        long j2 = j & 7;
        if (j2 != 0) {
            // A null view model counts as not loading, which hides the bar.
            boolean isLoading = pagination != null ? pagination.isLoading() : false;
            if (j2 != 0) {
                // Records which branch was taken; these bits lie outside mask 7 and do not affect
                // the check below.
                j |= isLoading ? 16L : 8L;
            }
            if (!isLoading) {
                // When loading, the value stays 0 (VISIBLE).
                i = View.GONE;
            }
        }
        // Same mask as above, so visibility is written only when a relevant bit was set.
        if ((j & 7) != 0) {
            this.progressBar.setVisibility(i);
        }
    }
}
