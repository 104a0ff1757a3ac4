/*
 * Keeps the view model only for the note's click: no view shows model data, so setting it
 * schedules no rebind and the binding never reports pending work.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

/** The note row: a tap on it opens the GIF picker, the one thing such a group may still send. */
public class LayoutChatNoInputBarBindingImpl extends LayoutChatNoInputBarBinding {

    public LayoutChatNoInputBarBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private LayoutChatNoInputBarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // No observable slots, since no field of the model is watched.
        super(component, root, 0, (D11TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        note.setTag(null);
        setRootTag(root);
        // Reads the model when tapped, so a model set after construction still takes effect; with
        // none the tap is ignored.
        note.setOnClickListener(v -> {
            if (chatInputBarVM != null) chatInputBarVM.getOnAddGifClicked().invoke();
        });
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setChatInputBarVM(ChatWindowInputBarVM chatInputBarVM) {
        // Only stores the model: with nothing drawn from it, no dirty flag or rebind follows.
        this.chatInputBarVM = chatInputBarVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
