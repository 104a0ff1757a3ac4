package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The chat list's empty-state sheet (layout bottom_sheet_chat_list_empty_state): no view is looked
 * up and no variable is bound, so it holds only its root.
 */
public class BottomSheetChatListEmptyStateBinding extends ViewDataBinding {

    public BottomSheetChatListEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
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
