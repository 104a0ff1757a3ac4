/*
 * Typed view holder for the chat window's message input bar, extending LayoutChatInputBarBinding
 * so code written against that base type can reach this layout's edit text and bind a
 * ChatWindowInputBarVM. It keeps final references to the character counter, the input container,
 * the message field and the attach, GIF and send buttons, and leaves setViewModel to a concrete
 * subclass.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatWindowInputBarBinding extends LayoutChatInputBarBinding {

    @Bindable
    protected ChatWindowInputBarVM viewModel;

    public final ImageView attachButton;

    public final D11TextView characterCount;

    public final ImageView gifButton;

    public final LinearLayout inputContainer;

    public final CustomEditTextView messageInput;

    public final ImageView sendButton;

    protected ChatWindowInputBarBinding(Object bindingComponent, View root, int localFieldCount, D11TextView characterCount, LinearLayout inputContainer, CustomEditTextView messageInput, ImageView attachButton, ImageView gifButton, ImageView sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.characterCount = characterCount;
        this.inputContainer = inputContainer;
        this.messageInput = messageInput;
        this.attachButton = attachButton;
        this.gifButton = gifButton;
        this.sendButton = sendButton;
    }

    public abstract void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM);

    @Override
    public CustomEditTextView getInput() {
        return messageInput;
    }

    @Override
    public void setChatInputBarVM(ChatWindowInputBarVM chatInputBarVM) {
        setViewModel(chatInputBarVM);
    }
}
