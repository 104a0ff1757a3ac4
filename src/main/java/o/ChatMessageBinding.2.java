package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Data binding for a chat message item; holds the bubble layout, image, linkable text and plain
 * text views.
 */
public abstract class ChatMessageBinding extends ViewDataBinding {
    public final ChatBubbleLayout chatBubble;
    public final ImageView imageView;
    public final LinkableCustomTextView linkableTextView;
    public final CustomTextView customTextView;

    /**
     * Bindable so the layout updates when the view model is set.
     */
    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * Views come from the inflated layout; i is passed to the ViewDataBinding constructor.
     */
    protected ChatMessageBinding(Object obj, View view, int i, ChatBubbleLayout chatBubbleLayout, ImageView imageView, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.chatBubble = chatBubbleLayout;
        this.imageView = imageView;
        this.linkableTextView = linkableCustomTextView;
        this.customTextView = customTextView;
    }
}
