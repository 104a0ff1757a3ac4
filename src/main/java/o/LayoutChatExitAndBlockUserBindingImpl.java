/*
 * Setting the view model marks bit 1 and schedules a rebind that reads its observable title into
 * the title view; bit 2 marks a full rebind. The exit and stay buttons call the model's exit and
 * continue actions when tapped. executeBindings ignores which bit is set and always rewrites the
 * title.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.garmeza.design.textview.D11TextView;

/** Binds the exit-or-stay row to ExitOrContinueGroupVM: its title and its two answers. */
public class LayoutChatExitAndBlockUserBindingImpl extends LayoutChatExitAndBlockUserBinding {
    /**
     * Starts all ones so bindings look pending until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public LayoutChatExitAndBlockUserBindingImpl(DataBindingComponent component, View root) {
        // Four views are mapped: the root at index 0, then title, exit and stay.
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private LayoutChatExitAndBlockUserBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, for the title field registered in executeBindings.
        super(component, root, 1, (D11TextView) bindings[1], (Button) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        title.setTag(null);
        exit.setTag(null);
        stay.setTag(null);
        setRootTag(root);
        // The model is read when clicked, so a later setter call needs no new listener; with no
        // model a click does nothing.
        exit.setOnClickListener(v -> {
            if (exitOrContinueGroupVM != null) exitOrContinueGroupVM.getExitClick().invoke();
        });
        stay.setOnClickListener(v -> {
            if (exitOrContinueGroupVM != null) exitOrContinueGroupVM.getContinueClick().invoke();
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; any nonzero value is enough.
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
    public void setExitOrContinueGroupVM(ExitOrContinueGroupVM exitOrContinueGroupVM) {
        this.exitOrContinueGroupVM = exitOrContinueGroupVM;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in the registered title field sets bit 1 and returns true, so a rebind is
        // scheduled.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change during binding sets a fresh bit and brings
            // another pass.
            dirtyFlags = 0L;
        }
        ObservableField<String> text = exitOrContinueGroupVM != null ? exitOrContinueGroupVM.getTitle() : null;
        // Moves the watch in slot 0 to the current model's title, so an old model's title no
        // longer triggers rebinds; null unregisters.
        updateRegistration(0, text);
        // No model or no title field gives null text, clearing the view.
        TextViewBindingAdapter.setText(title, text != null ? text.get() : null);
    }
}
