package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Another user's reply in a chat window (layout adapter_chat_message_other_with_reply_message,
 * variable chatMessage 6): the other user's text row (o.ItemChatMessageBinding: avatar, sender,
 * text, time, reactions) with the message it answers above the text: that message's sender and
 * text, gone when there is none, and its taps handed to the reply's own listener.
 */
public class AdapterChatMessageOtherWithReplyMessageBinding extends ItemChatMessageBinding {
    /** The answered message's block and its two lines, found by their tags below the row's. */
    public final View replyParentLayout;
    public final CustomTextView replyParentSender;
    public final CustomTextView replyParentText;
    /** Set while the answered message has to be shown again: a new row message or a full rebind. */
    private boolean replyDirty = true;

    public AdapterChatMessageOtherWithReplyMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.replyParentLayout = root.findViewWithTag("reply_parent");
        this.replyParentSender = root.findViewWithTag("reply_parent_sender");
        this.replyParentText = root.findViewWithTag("reply_parent_text");
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.replyDirty = true;
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.replyDirty) {
                return true;
            }
        }
        return super.hasPendingBindings();
    }

    @Override
    public void setChatMessage(ChatMessageVM chatMessage) {
        synchronized (this) {
            this.replyDirty = true;
        }
        super.setChatMessage(chatMessage);
    }

    @Override
    public void executeBindings() {
        boolean bindReply;
        synchronized (this) {
            bindReply = this.replyDirty;
            this.replyDirty = false;
        }
        super.executeBindings();
        if (!bindReply || this.replyParentLayout == null) {
            return;
        }
        ChatMessageVM chatMessage = this.chatMessage;
        ReplyToMessageVM parent = chatMessage != null ? chatMessage.getParentMessageVM() : null;
        BindingAdaptersKt.setVisibilityBinding(this.replyParentLayout, parent != null);
        BindingAdaptersKt.setChatMessageTouchListener(this.replyParentLayout, parent != null ? parent.getViewLongPressListener() : null);
        if (this.replyParentSender != null) {
            TextViewBindingAdapter.setText(this.replyParentSender, parent != null ? parent.getSenderName() : null);
        }
        if (this.replyParentText != null) {
            TextViewBindingAdapter.setText(this.replyParentText, parent != null ? parent.getMessageText() : null);
        }
    }
}
