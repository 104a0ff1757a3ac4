package shared;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.ui.CustomEditTextView;

/**
 * The binding of the one-to-one chat window's layout (fragment_one_to_one) as the window reads it:
 * its message list, the reactions overlay above it and the input bar's text field.
 */
public abstract class OneToOneChatWindowBinding extends ViewDataBinding {
    public final MessageList chatMessageList;
    public final View reactionsOverlay;
    public final InputBar moduleOfferMessagePopViewContainer;

    protected OneToOneChatWindowBinding(Object bindingComponent, View root, int localFieldCount,
                                        RecyclerView chatMessageRV, View reactionsOverlay, CustomEditTextView chatText) {
        super(bindingComponent, root, localFieldCount);
        this.chatMessageList = new MessageList(chatMessageRV);
        this.reactionsOverlay = reactionsOverlay;
        this.moduleOfferMessagePopViewContainer = new InputBar(chatText);
    }

    /** The included message list: its recycler view. */
    public static final class MessageList {
        public final RecyclerView chatMessageRV;

        public MessageList(RecyclerView chatMessageRV) {
            this.chatMessageRV = chatMessageRV;
        }
    }

    /** The included input bar: the field the message is typed in. */
    public static final class InputBar {
        public final CustomEditTextView chatText;

        public InputBar(CustomEditTextView chatText) {
            this.chatText = chatText;
        }
    }
}
