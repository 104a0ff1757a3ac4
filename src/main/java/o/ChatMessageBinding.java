/*
 * Abstract data-binding base that holds the views of several chat message layouts as public final
 * fields, plus three bindable ChatMessageVM fields. Each constructor passes the binding component,
 * root view and local field count to ViewDataBinding. It then assigns the views of its own layout
 * and sets every other view field to null, since Java requires each final field to be assigned. A
 * subclass picks its shape by the constructor it calls, so code that reads a field must know which
 * shape it holds or it gets null.
 */
package o;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding for a chat message layout, in three shapes: one text view; a bubble with an image, a
 * linkable text and a plain text; or a linkable text and a plain text. Each constructor sets its
 * shape's views; the other shapes' stay null. Another user's text row (ItemChatMessageBinding)
 * adds its avatar, reactions row, time and sender name.
 */
public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Bindable view-model variable that no constructor sets, so it is null after construction;
     * viewModel and chatMessage below have the same type and also start null.
     */
    @androidx.databinding.Bindable
    protected ChatMessageVM chatMessageVM;
    /**
     * Set only by the single-text constructor.
     */
    public final CustomTextView textView;

    /**
     * These four are set only by the bubble constructor.
     */
    public final ChatBubbleLayout chatBubble;
    public final ImageView imageView;
    public final LinkableCustomTextView linkableTextView;
    public final CustomTextView customTextView;

    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    /**
     * Set only by the constructor for a linkable text and a plain text without a bubble.
     */
    public final LinkableCustomTextView linkableText;
    public final CustomTextView customText;

    /**
     * Set only by the avatar-and-header constructor, except messageText, which the other-user
     * constructor also sets.
     */
    public final CircularImageView avatarImage;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView headerText;
    public final CodeNameView nameText;

    @androidx.databinding.Bindable
    protected ChatMessageVM chatMessage;
    /**
     * Set only by the other-user constructor.
     */
    public final CircularImageView avatar;
    public final LinearLayout reactionsContainer;
    public final CustomTextView timestamp;
    public final CustomTextView senderName;

    /**
     * Single-text shape; every other view field is null.
     */
    protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView customTextView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = customTextView;
        this.chatBubble = null;
        this.imageView = null;
        this.linkableTextView = null;
        this.customTextView = null;
        this.linkableText = null;
        this.customText = null;
        this.avatarImage = null;
        this.messageText = null;
        this.timestampText = null;
        this.headerText = null;
        this.nameText = null;
        this.avatar = null;
        this.reactionsContainer = null;
        this.timestamp = null;
        this.senderName = null;
    }

    /**
     * Bubble shape; the first three arguments still go to ViewDataBinding, whatever their names.
     */
    protected ChatMessageBinding(Object obj, View view, int i, ChatBubbleLayout chatBubbleLayout, ImageView imageView, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.textView = null;
        this.chatBubble = chatBubbleLayout;
        this.imageView = imageView;
        this.linkableTextView = linkableCustomTextView;
        this.customTextView = customTextView;
        this.linkableText = null;
        this.customText = null;
        this.avatarImage = null;
        this.messageText = null;
        this.timestampText = null;
        this.headerText = null;
        this.nameText = null;
        this.avatar = null;
        this.reactionsContainer = null;
        this.timestamp = null;
        this.senderName = null;
    }

    /**
     * Linkable and plain text shape without a bubble; the views go into linkableText and
     * customText, not into linkableTextView and customTextView.
     */
    protected ChatMessageBinding(Object bindingComponent, View viewRoot, int localFieldCount, LinkableCustomTextView linkableText, CustomTextView customText) {
        super(bindingComponent, viewRoot, localFieldCount);
        this.textView = null;
        this.chatBubble = null;
        this.imageView = null;
        this.linkableTextView = null;
        this.customTextView = null;
        this.linkableText = linkableText;
        this.customText = customText;
        this.avatarImage = null;
        this.messageText = null;
        this.timestampText = null;
        this.headerText = null;
        this.nameText = null;
        this.avatar = null;
        this.reactionsContainer = null;
        this.timestamp = null;
        this.senderName = null;
    }

    /**
     * The row with the sender's avatar, name and a header above the linkable text (once
     * ChatMessageBinding.3).
     */
    protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircularImageView avatarImage, LinkableCustomTextView messageText,
            CustomTextView timestampText, CustomTextView headerText, CodeNameView nameText) {
        // messageText is the same field that the other-user constructor fills, so that field alone
        // doesn't tell the two shapes apart.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = null;
        this.chatBubble = null;
        this.imageView = null;
        this.linkableTextView = null;
        this.customTextView = null;
        this.linkableText = null;
        this.customText = null;
        this.avatarImage = avatarImage;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.headerText = headerText;
        this.nameText = nameText;
        this.avatar = null;
        this.reactionsContainer = null;
        this.timestamp = null;
        this.senderName = null;
    }

    /** Another user's text row: the avatar, the reactions row, the text, the time and the sender's name. */
    protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount,
            CircularImageView avatar, LinearLayout reactionsContainer, LinkableCustomTextView messageText,
            CustomTextView timestamp, CustomTextView senderName) {
        super(bindingComponent, root, localFieldCount);
        this.textView = null;
        this.chatBubble = null;
        this.imageView = null;
        this.linkableTextView = null;
        this.customTextView = null;
        this.linkableText = null;
        this.customText = null;
        this.avatarImage = null;
        // messageText is shared with the avatar-and-header constructor; here timestampText and
        // nameText stay null, and the time goes to timestamp instead.
        this.messageText = messageText;
        this.timestampText = null;
        this.headerText = null;
        this.nameText = null;
        this.avatar = avatar;
        this.reactionsContainer = reactionsContainer;
        this.timestamp = timestamp;
        this.senderName = senderName;
    }
}
