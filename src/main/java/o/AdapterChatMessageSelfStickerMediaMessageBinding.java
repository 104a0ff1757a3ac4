package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The user's own sticker or clip message in a chat window (layout chat_mp4_self_message, which
 * BaseChatWindowVM picks for a media message that is not a GIF). Its views are the GIF row's: the
 * media in the included player and the time in a bubble, then the reactions, so it binds its
 * message (variable 6) as GifMessageBindingImpl does.
 */
public class AdapterChatMessageSelfStickerMediaMessageBinding extends GifMessageBindingImpl {

    public AdapterChatMessageSelfStickerMediaMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
