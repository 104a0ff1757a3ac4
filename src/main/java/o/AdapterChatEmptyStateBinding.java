/*
 * Shows a chat window's empty-state picture: the view model gives an image resource id, and the
 * row's single ImageView displays it. setVm or setVariable sets bit 1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then sets the image if bit 1 or 2 is
 * set. Nothing inside the vm is observed, so its changes appear only after setVm or invalidateAll.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

/**
 * What a chat window shows before its first message (layout adapter_chat_empty_state, the window's
 * EmptyAdapter row, variable vm 1): the window view model's empty-state picture over the layout's
 * text. Bits: 1 the vm, 2 a full rebind.
 */
public class AdapterChatEmptyStateBinding extends ViewDataBinding {
    public final ImageView emptyStateImage;
    @Bindable
    protected BaseChatWindowVM mVm;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2 before the
     * first pass.
     */
    private long dirtyFlags = -1;

    public AdapterChatEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: 0 is the root and 1 is the image. There are no includes and no
        // views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdapterChatEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.emptyStateImage = (ImageView) bindings[1];
        this.emptyStateImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing is enough, because 2 is inside the mask 3 that
            // executeBindings checks.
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
        // Only variable id 1 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (1 != variableId) {
            return false;
        }
        setVm((BaseChatWindowVM) variable);
        return true;
    }

    public void setVm(BaseChatWindowVM vm) {
        this.mVm = vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public BaseChatWindowVM getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock means a setVm arriving during this pass sets fresh bits for
            // the next one.
            this.dirtyFlags = 0;
        }
        BaseChatWindowVM vm = this.mVm;
        // 3 is 1|2. After setVm the flags are 1, and 1 & 3 is 1, so the image is rebound.
        if ((flags & 3) != 0) {
            if (vm != null) {
                this.emptyStateImage.setImageResource(vm.getEmptyStateResourceId());
            } else {
                // A null vm clears the picture instead of leaving the previous one in place.
                this.emptyStateImage.setImageDrawable(null);
            }
        }
    }
}
