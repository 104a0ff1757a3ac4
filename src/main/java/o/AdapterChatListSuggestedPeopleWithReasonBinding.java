package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A suggested person's row, with or without the reason it is suggested (layouts
 * adapter_chat_list_suggested_people_with_reason / _without_reason, o.ReasonsState's rows as
 * reasons are shown or hidden): the row's FollowItem as its vm (variable 53), which the root holds.
 */
public class AdapterChatListSuggestedPeopleWithReasonBinding extends ViewDataBinding {
    @Bindable
    protected FollowItem mVm;
    private long dirtyFlags = -1;

    public AdapterChatListSuggestedPeopleWithReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        setVm((FollowItem) variable);
        return true;
    }

    public void setVm(FollowItem vm) {
        this.mVm = vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public FollowItem getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
