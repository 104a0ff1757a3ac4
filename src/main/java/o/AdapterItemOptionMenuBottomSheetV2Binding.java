package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An option row of the second options sheet design (layout
 * adapter_item_option_menu_bottom_sheet_v2). No app code inflates it (the sheets use
 * adapter_item_option_menu_bottom_sheet and its _withnew variant), so it is bound by its root
 * alone and binds no variable.
 */
public class AdapterItemOptionMenuBottomSheetV2Binding extends ViewDataBinding {

    public AdapterItemOptionMenuBottomSheetV2Binding(DataBindingComponent bindingComponent, View root) {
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
