/*
 * Shows a member's name on a tile that is itself the TextView. setChannel stores the member, sets
 * dirty bit 1 and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and writes the name only if bit 1 or bit 2 is set. No field inside the member is observed,
 * so renaming an already bound member does not update the tile until setChannel or invalidateAll
 * runs again.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11Pro.BR;

/**
 * One member tile of the group join sheet (layout group_chat_member_item, which
 * GroupJoinBottomSheet binds with variable BR.channel, the member): the member's name. Bits: 1 the
 * member, 2 a full rebind.
 */
public class AdapterGroupPreviewMemberListBinding extends ViewDataBinding {
    public final TextView tvMemberName;
    @Bindable
    protected IChatUser channel;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;

    public AdapterGroupPreviewMemberListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root view is the name text itself, so no bindings array is mapped.
        this.tvMemberName = (TextView) root;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.channel is accepted; any other id returns false and leaves the member unchanged.
        if (BR.channel != variableId) {
            return false;
        }
        setChannel((IChatUser) variable);
        return true;
    }

    public void setChannel(IChatUser channel) {
        this.channel = channel;
        synchronized (this) {
            // OR keeps any pending full-rebind bit 2 alongside bit 1.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    public IChatUser getChannel() {
        return channel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the next executeBindings to rewrite the name even if no member was ever
            // set.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            IChatUser member = this.channel;
            // A null member clears the text rather than leaving the previous member's name on a
            // reused tile.
            TextViewBindingAdapter.setText(this.tvMemberName, member != null ? member.getName() : null);
        }
    }
}
