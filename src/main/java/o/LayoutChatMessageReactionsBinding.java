package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionsVM;

/** A message's reactions row (layout layout_chat_message_reactions) as the message rows hold it. */
public abstract class LayoutChatMessageReactionsBinding extends ViewDataBinding {
    protected LayoutChatMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChatReactionsVM viewModel);

    public void setVm(ChatReactionsVM viewModel) {
        setViewModel(viewModel);
    }
}
