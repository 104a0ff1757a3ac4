/*
 * Data binding for a layout rooted at a ConstraintLayout with no bound variables. The constructor
 * maps the views, clears the root tag and schedules one binding pass, and that pass only resets
 * the dirty flag.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;

public class ConstraintBinding extends ConstraintRootBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to binding slots 1 to 4. Slot 0 holds the root, which is why mapBindings
     * is asked for 5 slots. None of the mapped views is kept in a field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portalNameView, 1);
        sViewsWithIds.put(R.id.descriptionLayout, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.position_constraintLayout, 4);
    }

    public ConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds ));
    }

    /**
     * Declares 0 observed local fields, which matches onFieldChange always returning false.
     */
    private ConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root,
            0
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    /**
     * Sets only flag 0x1, the single flag in the mapping below, then asks for a rebind.
     * hasPendingBindings reports true until executeBindings clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized( this ) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            if ( mDirtyFlags != 0 ) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
