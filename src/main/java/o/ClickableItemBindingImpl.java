/*
 * Concrete binding for a single clickable root layout: setEnabled and setClickListener store the
 * value, set a dirty bit and request a rebind, and executeBindings applies the enabled flag and,
 * on a full rebind, attaches one click callback. That callback reads clickListener at click time,
 * so swapping listeners needs no view update. No observables are registered, so every change
 * enters through the setters or setVariable.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableItemBindingImpl
        extends ClickableItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    private final View.OnClickListener clickHandler;

    /**
     * Bits: 0x1 enabled, 0x2 click listener, 0x4 full rebind; 0x2 gates no view work because
     * clicks read the listener field directly.
     */
    private long mDirtyFlags;

    private final ConstraintLayout onReceive;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots 1 and 2 are located by id during mapping but not kept in fields.
        viewIds.put(2131362967, 1);
        viewIds.put(2131362951, 2);
    }

    public ClickableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ClickableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.onReceive = (ConstraintLayout)bindings[0];
        this.onReceive.setTag(null);
        setRootTag(root);
        this.clickHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean b;
            if (this.mDirtyFlags != 0L) {
                b = true;
            } else {
                b = false;
            }
            return b;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        boolean bool;
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            bool = true;
        } else {
            bool = false;
        }
        if (bool)
            onClickListener.onClick(view);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        if ((dirtyFlags & 0x4L) != 0L) {
            this.onReceive.setOnClickListener(this.clickHandler);
        }
        // Example: setEnabled leaves the flags at 0x1; 0x1 & 0x5 is nonzero, so the enabled flag
        // is reapplied, while 0x1 & 0x4 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0L) {
            ViewBindingAdapters.setVisibility(this.onReceive, enabled);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean bool;
        // Ids 9 and 56 are this layout's variables; any other id returns false.
        if (9 == variableId) {
            setEnabled((Boolean)value);
            bool = true;
        } else if (56 == variableId) {
            setClickListener((View.OnClickListener)value);
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 9; the view itself changes only in the next
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
}
