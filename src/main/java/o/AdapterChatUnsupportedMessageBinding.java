/*
 * Binds one unsupported-message row to its ChatMessageVM. A caller passes the VM through
 * setVariable or setMessageVM, which sets dirty bit 1 and asks for a rebind. invalidateAll instead
 * resets the flags to bit 2. When executeBindings runs, it takes and clears the flags under the
 * instance lock, then writes the row's tag and the timestamp text from whatever VM is current.
 * onFieldChange always returns false, so a change inside the VM never triggers a rebind; only a
 * new VM or a full invalidate does.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.BR;

/**
 * A message this app version can't show, in a chat window (layout chat_support_unsupported_msg,
 * which BaseChatWindowVM picks with variable BR.unsupportedViewModel): the layout's notice, and
 * the message's time; the row carries its ChatMessageVM under the VM's tag id. Bits: 1 the VM, 2 a
 * full rebind.
 */
public class AdapterChatUnsupportedMessageBinding extends ChatMessageVMBinding {
    /**
     * Both are null because the layout has no included layouts and no views kept only by id, so
     * mapBindings returns just the bound views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CustomTextView timestampText;
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 sets every bit; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1;

    public AdapterChatUnsupportedMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 bound views: slot 0 is the root LinearLayout and slot 1 is the
        // timestamp text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterChatUnsupportedMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timestampText = (CustomTextView) bindings[1];
        this.timestampText.setTag(null);
        setRootTag(root);
        // A full rebind is pending from the start, so the first executeBindings writes both views
        // even before any VM is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites rather than ORs, so a pending bit 1 is dropped, but bit 2
            // alone still passes executeBindings' mask of 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is reported as not handled and leaves the binding unchanged.
        if (BR.unsupportedViewModel != variableId) {
            return false;
        }
        // A value that is not a ChatMessageVM fails this cast with a ClassCastException.
        setMessageVM((ChatMessageVM) variable);
        return true;
    }

    public void setMessageVM(ChatMessageVM messageVM) {
        this.messageVM = messageVM;
        synchronized (this) {
            // The lock is the same monitor executeBindings uses to read and clear the flags, so a
            // bit set here is not lost mid-swap.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.unsupportedViewModel);
        super.requestRebind();
    }

    public ChatMessageVM getMessageVM() {
        return messageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers bit 1 (new VM) and bit 2 (full rebind); for example, flags of 0 after an
        // earlier pass skip every view write.
        if ((dirtyFlags & 3) == 0) {
            return;
        }
        ChatMessageVM vm = this.messageVM;
        // With a null VM the message is null too, so the tag gets null for both the VM and its id,
        // and the timestamp text is set to null.
        IMessage iMessage = vm != null ? vm.getIMessage() : null;
        BindingAdaptersKt.setTag(this.rootLayout, vm, vm != null ? Integer.valueOf(vm.getTagID()) : null);
        TextViewBindingAdapter.setText(this.timestampText, iMessage != null ? iMessage.getReadableTimestamp() : null);
    }
}
