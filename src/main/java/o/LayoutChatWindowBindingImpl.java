/*
 * The view model sits in observable slot 0, so any of its property changes set bit 1 and schedule
 * a rebind, just as a new model does; bit 2 marks a full rebind. Each executeBindings rereads the
 * typing text and the show flag, whatever bit caused it.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.garmeza.design.textview.D11TextView;

/** Binds the window's typing line (its text, shown while someone types) to BaseChatWindowVM. */
public class LayoutChatWindowBindingImpl extends LayoutChatWindowBinding {
    private long dirtyFlags = -1L;

    public LayoutChatWindowBindingImpl(DataBindingComponent component, View root) {
        // Three views are mapped: the root, the list and the typing line.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private LayoutChatWindowBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, holding the view model itself.
        super(component, root, 1, (RecyclerView) bindings[1], (D11TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        typingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setBaseChatWindowVM(BaseChatWindowVM baseChatWindowVM) {
        // Registers before storing, so the new model's changes come in and the old model's stop; a
        // null model unregisters.
        updateRegistration(0, baseChatWindowVM);
        this.baseChatWindowVM = baseChatWindowVM;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every property change of the model, typing-related or not, sets bit 1 and returns true,
        // so any change rebinds the typing line.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        BaseChatWindowVM vm = baseChatWindowVM;
        TextViewBindingAdapter.setText(typingIndicator, vm != null ? vm.getTypingIndicatorText() : null);
        // Visible only with a model whose show flag is true; otherwise GONE, so the line takes no
        // space.
        typingIndicator.setVisibility(vm != null && vm.getShowTypingIndicator() ? View.VISIBLE : View.GONE);
    }
}
