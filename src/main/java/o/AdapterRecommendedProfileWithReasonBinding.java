package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A recommended profile row with the reason it is suggested (layout
 * adapter_recommended_profile_with_reason): o.ReasonsState names it, with its row's FollowItem as
 * variable 53, for lists that show reasons, but only checks that binding and lists its rows with
 * the suggested-people layouts, so nothing inflates it; it is bound by its root and keeps its
 * item.
 */
public class AdapterRecommendedProfileWithReasonBinding extends ViewDataBinding {
    @Bindable
    protected FollowItem item;

    public AdapterRecommendedProfileWithReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        setItem((FollowItem) variable);
        return true;
    }

    public void setItem(FollowItem item) {
        this.item = item;
        notifyPropertyChanged(53);
    }

    public FollowItem getItem() {
        return item;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
