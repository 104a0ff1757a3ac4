/*
 * Shows a suggested person's team name: the row's FollowItem supplies it, and the single TextView
 * displays it. setVm sets bit 1 and invalidateAll sets bit 2. executeBindings copies and clears
 * both under the lock, then sets the text when either bit is set. Fields inside the FollowItem are
 * not observed, so a changed team name appears only after setVm or invalidateAll.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A suggested person's row, with or without the reason it is suggested (layouts
 * adapter_chat_list_suggested_people_with_reason / _without_reason, o.ReasonsState's rows as
 * reasons are shown or hidden): the row's FollowItem as its vm (variable 53); the row shows its team name.
 */
public class AdapterChatListSuggestedPeopleWithReasonBinding extends ViewDataBinding {
    @Bindable
    protected FollowItem mVm;
    public final TextView teamName;
    /**
     * Starts at -1, with all bits set; the constructor's invalidateAll turns it into 2.
     */
    private long dirtyFlags = -1;

    public AdapterChatListSuggestedPeopleWithReasonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped, root and team name, with no includes or id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdapterChatListSuggestedPeopleWithReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.teamName = (TextView) bindings[1];
        this.teamName.setTag(null);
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
        // Only variable id 53 is accepted; any other id returns false.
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
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copied and cleared under the lock, so a setVm arriving mid-pass is kept for the next
            // pass.
            this.dirtyFlags = 0;
        }
        // 3 is 1|2. With a null vm the text is set to null, which empties the row's name rather
        // than keeping the old one.
        if ((flags & 3) != 0) {
            this.teamName.setText(this.mVm != null ? this.mVm.getTeamName() : null);
        }
    }
}
