/*
 * A data binding whose layout root is the RecyclerView itself; with no variables or observed
 * fields, every binding hook does nothing and reports no pending work.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The popup menu sheet (layout popup_menu): the list of its options, which binds no variable. */
public class PopupMenuBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public PopupMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The zero is the number of observable local fields, which is why onFieldChange can always
        // answer false.
        super(bindingComponent, root, 0);
        // The root view has to be a RecyclerView, or this cast throws.
        this.recyclerView = (RecyclerView) root;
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
