package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;

/** A group chat window's toolbar (layout toolbar_group_chat) as the window's binding holds it. */
public abstract class ToolbarGroupChatBinding extends ViewDataBinding {
    protected ToolbarGroupChatBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setGroupChatVM(GroupChatVM groupChatVM);
}
