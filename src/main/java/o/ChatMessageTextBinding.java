/*
 * Shows a chat message's text in a text view inside a frame. setVm and setViewModel both register
 * the view model as local field 0 and set dirty bit 1, while invalidateAll sets bit 2.
 * executeBindings reads the message through the view model's IMessage and sets it on the text view
 * whenever either bit is set. A null at any step of that chain gives null text.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageTextBinding extends ChatMessageTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final CustomTextView mboundView1;

    public ChatMessageTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the frame root at 0 and the message text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatMessageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes both the base's messageText and mboundView1, so one view is reachable
        // under two names.
        super(bindingComponent, root, 1, (CustomTextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 1 is accepted; the value is cast, so an object of another type throws
        // ClassCastException, while null passes through.
        if (1 == variableId) {
            isSet = true;
            setVm((ChatMessageVM) variable);
        } else {
            isSet = false;
        }
        return isSet;
    }

    /** The view model under the name the other rendering of this binding gives its setter. */
    public void setViewModel(ChatMessageVM viewModel) {
        setVm(viewModel);
    }

    public void setVm(ChatMessageVM Vm) {
        // Registers the view model as local field 0 so that its change events reach onVmChanged.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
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
     * Field id 0 sets bit 1 and returns true so that a rebind follows; other ids are ignored.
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
        IMessage iMessage;
        String message;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM Vm = this.mVm;
        // Bits 1 and 2 lead to the same work, so both a full invalidation and a view model change
        // redo the text.
        if ((dirtyFlags & 3) != 0) {
            // A null view model gives a null iMessage, which gives a null message, and the text
            // adapter then receives null.
            if (Vm != null) {
                iMessage = Vm.getIMessage();
            } else {
                iMessage = null;
            }
            if (iMessage != null) {
                message = iMessage.getMessage();
            } else {
                message = null;
            }
            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, message);
            }
        }
    }
}
