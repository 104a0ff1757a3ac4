package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A recommended profile row (layout adapter_recommended_profile): o.ReasonsState names it, with
 * its row's FollowItem as variable 53, for lists that show no reasons, but only checks that
 * binding and lists its rows with the suggested-people layouts, so nothing inflates it; it is
 * bound by its root and keeps its item.
 */
public class AdapterRecommendedProfileBinding extends ViewDataBinding {
    @Bindable
    protected FollowItem item;

    public AdapterRecommendedProfileBinding(DataBindingComponent bindingComponent, View root) {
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
