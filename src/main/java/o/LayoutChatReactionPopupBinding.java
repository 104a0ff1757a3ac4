package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The dimmed backdrop behind a chat's reaction picker (layout layout_chat_reaction_popup, which
 * ChatReactionOverlayView inflates under R.layout.layout_chat_reaction_overlay_view): the overlay
 * reads only its root.
 */
public class LayoutChatReactionPopupBinding extends ViewDataBinding {

    public LayoutChatReactionPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
