package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Holds the views of the user's own image message (the caption bubble, the image, the caption
 * and its time) and the message; the concrete binding sets the message.
 */
public abstract class SelfImageMessageBinding extends ViewDataBinding {
    public final ChatBubbleLayout chatBubble;
    public final ImageView attachmentImage;
    public final LinkableCustomTextView message;
    public final CustomTextView timestamp2;
    @Bindable
    protected ChatMessageVM vm;

    protected SelfImageMessageBinding(Object bindingComponent, View root, int localFieldCount,
            ChatBubbleLayout chatBubble, ImageView attachmentImage, LinkableCustomTextView message,
            CustomTextView timestamp2) {
        super(bindingComponent, root, localFieldCount);
        this.chatBubble = chatBubble;
        this.attachmentImage = attachmentImage;
        this.message = message;
        this.timestamp2 = timestamp2;
    }
}
