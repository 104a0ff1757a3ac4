/*
 * Data binding for a layout whose root is a LinearLayout and which binds no variables. A single
 * dirty-flag word records whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LinearContainerBindingImpl extends LinearContainerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Key 2131363882 goes to slot 1 of the array that mapBindings fills; the constructor reads
        // only slot 0.
        sViewsWithIds.put(2131363882, 1);
    }

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings; each
     * method reads or writes it under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    public LinearContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for two slots and passes the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LinearContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]);
        this.container.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first binding pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
