package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponent;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponentKt;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

/**
 * The chat list's suggested-people row (layout adapter_chat_list_suggested_people, ChatListFragment's
 * ItemAdapter, variable vm 53): the suggested-people component, handed the vm's callback, the chat
 * list as its source and the number of chats above it; it loads its profiles itself. Bits: 1 the
 * chat count, 2 the vm, 4 a full rebind.
 */
public class AdapterChatListSuggestedPeopleBinding extends ChatListSuggestedPeopleBinding {
    /** Where the component's profile flows say they were opened from. */
    private static final String SOURCE = "chat_list";

    public final ChatListSuggestedPeopleComponent suggestedPeopleComponent;
    private long dirtyFlags = -1;

    public AdapterChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdapterChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the vm's chat count.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.suggestedPeopleComponent = (ChatListSuggestedPeopleComponent) bindings[1];
        this.suggestedPeopleComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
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
        setSuggestedPeopleVM((ChatListSuggestedPeopleVM) variable);
        return true;
    }

    public void setSuggestedPeopleVM(ChatListSuggestedPeopleVM vm) {
        this.suggestedPeopleVM = vm;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public ChatListSuggestedPeopleVM getSuggestedPeopleVM() {
        return this.suggestedPeopleVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatListSuggestedPeopleVM vm = this.suggestedPeopleVM;
        Integer chatListSize = null;
        if ((flags & 7) != 0) {
            ObservableInt count = vm != null ? vm.getChatListSize() : null;
            updateRegistration(0, count);
            if (count != null) {
                chatListSize = count.get();
            }
        }
        if ((flags & 6) != 0) {
            // A new vm: the component takes its callback and starts loading the profiles.
            ChatListSuggestedPeopleComponentKt.setRecommenededProfile(this.suggestedPeopleComponent, vm,
                    vm != null ? Boolean.TRUE : null, SOURCE, chatListSize);
        } else if ((flags & 1) != 0) {
            ChatListSuggestedPeopleComponentKt.setRecommenededProfile(this.suggestedPeopleComponent, null,
                    null, null, chatListSize);
        }
    }
}
