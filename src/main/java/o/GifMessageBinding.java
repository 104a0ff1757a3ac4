package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * The user's own GIF message in a chat window (layout chat_gif_or_sticker_self_message): the GIF
 * player and the time in a bubble, then the reactions; GifMessageBindingImpl binds its message.
 */
public abstract class GifMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM vm;

    protected GifMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChatMessageVM chatMessageVM);

    public ChatMessageVM getViewModel() {
        return vm;
    }
}
