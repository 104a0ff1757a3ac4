/*
 * Makes a group bottom sheet row clickable and forwards each click, together with the row's view
 * model, to that view model's handler. The root frame gets one click listener on the first full
 * bind. executeBindings reacts only to the full-invalidation bit, so nothing on screen is drawn
 * from the view model here. setVm registers the model and sets bit 1, and the click path reads the
 * current model at click time, so a replaced model takes effect without a rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.groups.GroupBottomSheetItemVM;

public class GroupBottomSheetItemBinding extends GroupBottomSheetItemBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 1 to 3 of the 4-slot bindings array; only slot 0, the root
     * frame, is kept.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(2131362959, 1);
        sViewsWithIds.put(2131363888, 2);
        sViewsWithIds.put(2131362971, 3);
    }

    public GroupBottomSheetItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GroupBottomSheetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model at index 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so only this call leads to attaching
            // the listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSet;
        // Only variable id 41 is accepted; any other id returns false.
        if (41 == variableId) {
            isSet = true;
            setVm((GroupBottomSheetItemVM) variable);
        } else {
            isSet = false;
        }
        return isSet;
    }

    public void setVm(GroupBottomSheetItemVM Vm) {
        // Registers the view model as local field 0, so its change events reach onVmChanged.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVmChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and returns true, which schedules a rebind that finds nothing to redo
     * while bit 2 is clear.
     */
    private boolean onVmChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onCallbackClick(int sourceView, View callbackArg_0) {
        // sourceView is not checked because the only callback created uses id 1. A null view model
        // or a null handler drops the click.
        GroupBottomSheetItemVM Vm = this.mVm;
        boolean VmNotNull = false;
        if (Vm != null) {
            VmNotNull = true;
        }
        if (VmNotNull) {
            GroupBottomSheetItemVM.Handler Handler = Vm.getHandler();
            boolean HandlerNotNull = false;
            if (Handler != null) {
                HandlerNotNull = true;
            }
            if (HandlerNotNull) {
                // The handler receives the row's own view model, which tells it which row was
                // clicked.
                Handler.onItemClicked(Vm);
            }
        }
    }
}
