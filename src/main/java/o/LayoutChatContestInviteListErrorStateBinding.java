/*
 * Binds nothing: the root is tagged once, and each binding method is empty or answers false, so
 * there is never work to rebind.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The contest-invite list's error state (layout layout_chat_contest_invite_list_error_state): it
 * binds no variable, so only the root.
 */
public class LayoutChatContestInviteListErrorStateBinding extends ViewDataBinding {

    public LayoutChatContestInviteListErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are needed, as no field is watched.
        super(bindingComponent, root, 0);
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
        // Nothing can be pending, because there is no variable.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, so callers learn the value was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
