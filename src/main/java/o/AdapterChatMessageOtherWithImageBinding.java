package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Another user's picture in a chat window (layout adapter_chat_message_other_with_image, variable
 * chatMessage 6): the other user's text row (o.ItemChatMessageBinding: avatar, sender, comment,
 * time, reactions) with the shared picture above the comment, which shows only when the picture
 * came with one; taps on the picture go to the message's image listener (a single tap opens it).
 */
public class AdapterChatMessageOtherWithImageBinding extends ItemChatMessageBinding {
    /** The shared picture, found by its tag below the row's. */
    public final ImageView sharedImage;
    /** Set while the picture has to be shown again: a new row message or a full rebind. */
    private boolean imageDirty = true;

    public AdapterChatMessageOtherWithImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.sharedImage = root.findViewWithTag("shared_image");
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.imageDirty = true;
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.imageDirty) {
                return true;
            }
        }
        return super.hasPendingBindings();
    }

    @Override
    public void setChatMessage(ChatMessageVM chatMessage) {
        synchronized (this) {
            this.imageDirty = true;
        }
        super.setChatMessage(chatMessage);
    }

    @Override
    public void executeBindings() {
        boolean bindImage;
        synchronized (this) {
            bindImage = this.imageDirty;
            this.imageDirty = false;
        }
        super.executeBindings();
        if (!bindImage) {
            return;
        }
        ChatMessageVM chatMessage = this.chatMessage;
        // The comment line shows only when the picture was sent with text.
        BindingAdaptersKt.setVisibilityBinding(this.messageText,
                chatMessage != null && chatMessage.getFileCommentMessageVisibility());
        if (this.sharedImage != null) {
            ImageBindingAdapters.loadImage(this.sharedImage, chatMessage != null ? chatMessage.getShareImageUrl() : null, null, null);
            BindingAdaptersKt.setChatMessageTouchListener(this.sharedImage,
                    chatMessage != null ? chatMessage.getImageViewLongPressListener() : null);
        }
    }
}
