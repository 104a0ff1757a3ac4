/*
 * Abstract binding that holds the reaction list and count views and the bindable reactions view
 * model, leaving setViewModel and the binding pass to a subclass.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatReactionsBinding extends o.LayoutChatMessageReactionsBinding {
    public final D11TextView countView;
    /**
     * Written by setViewModel in ChatReactionsBindingImpl and read there in the binding pass and
     * in the long-click handling.
     */
    @Bindable
    protected ChatReactionsVM viewModel;
    public final DreamRecyclerView reactionsList;

    protected ChatReactionsBinding(Object bindingComponent, View root, int localFieldCount,
                                   DreamRecyclerView reactionsList, D11TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.reactionsList = reactionsList;
        this.countView = countView;
    }

    public abstract void setViewModel(ChatReactionsVM ViewModel);
}
