package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The tile after the group join sheet's members that counts the ones not shown, "+5" (layout
 * group_member_overflow_item, which common.MemberOverflowItem fills): its text, the root; it binds
 * no variable.
 */
public class AdapterGroupMemberExtraCountBinding extends ViewDataBinding {
    public final TextView tvMemberOverflow;

    public AdapterGroupMemberExtraCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvMemberOverflow = (TextView) root;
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
