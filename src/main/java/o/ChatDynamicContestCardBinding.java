package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;

/**
 * The contest card that chat messages include (layout_chat_dynamic_contest_card); the message
 * rows hand it their message's card.
 */
public abstract class ChatDynamicContestCardBinding extends ViewDataBinding {
    @Bindable
    protected DynamicChatContestCardVM contestCard;

    protected ChatDynamicContestCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setContestCard(DynamicChatContestCardVM contestCard);
}
