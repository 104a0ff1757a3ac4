package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The loading placeholder of the contact-sync list (layout adapter_shell_layout_contact_sync). No
 * app code inflates it yet, so it is bound by its root alone and binds no variable.
 */
public class AdapterShellLayoutContactSyncBinding extends ViewDataBinding {

    public AdapterShellLayoutContactSyncBinding(DataBindingComponent bindingComponent, View root) {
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
