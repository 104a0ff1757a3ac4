/*
 * Data-binding class that shows the message text of a ChatMessageVM in one text view. Setting the
 * view model, or a change notification from it, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, reads
 * vm.getIMessage().getMessage() with null checks, and writes the result to the text view. Bit 0x1
 * marks the view model and bit 0x2 is set by invalidateAll.
 */
package o;

import android.widget.FrameLayout;

import com.app.dream11.ui.CustomTextView;

public class ChatMessageBindingImpl extends ChatMessageViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final CustomTextView mboundView1;

    public ChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings collects 2 views, the root at index 0 and the text view at index 1, and the
        // private constructor reads them from those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is used for the view model in
        // setVm.
        super(bindingComponent, root, 1
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.app.dream11.ui.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2, which still falls under the
                // 0x3 mask in executeBindings, so the text is rebound.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        // variable id 1: vm
        if (1 == variableId) {
            setVm((com.app.dream11.chat.viewmodels.ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.app.dream11.chat.viewmodels.ChatMessageVM Vm) {
        // Registering the view model in slot 0 routes its later property changes to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm(fieldId);
        }
        return false;
    }
    private boolean onChangeVm(int fieldId) {
        // Only fieldId 0 marks the view model dirty; other field ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.dream11.chat.viewmodels.ChatMessageVM vm = mVm;
        java.lang.String vmIMessageMessage = null;

        // Either bit triggers the read; a null view model or message leaves the text null, and
        // that null is passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.iMessage
                    com.app.dream11.chat.interfaces.IMessage vmIMessage = vm.getIMessage();
                    // read vm.iMessage.message
                    if (vmIMessage != null) {
                        vmIMessageMessage = vmIMessage.getMessage();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmIMessageMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
