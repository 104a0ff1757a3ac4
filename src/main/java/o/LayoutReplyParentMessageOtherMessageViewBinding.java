package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Holds the views of a replied-to message shown in a message row (its GIF, picture, text and
 * sender) and the reply it shows; the concrete binding sets the reply through setReplyToMessageVM.
 */
public abstract class LayoutReplyParentMessageOtherMessageViewBinding extends ViewDataBinding {
    public final Dream11GPHMediaView gifView;
    public final ImageView imageView;
    public final CustomTextView messageTextView;
    public final CustomTextView senderNameView;
    @Bindable
    protected ReplyToMessageVM replyToMessageVM;

    protected LayoutReplyParentMessageOtherMessageViewBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView gifView,
            ImageView imageView, CustomTextView messageTextView, CustomTextView senderNameView) {
        super(bindingComponent, root, localFieldCount);
        this.gifView = gifView;
        this.imageView = imageView;
        this.messageTextView = messageTextView;
        this.senderNameView = senderNameView;
    }

    public abstract void setReplyToMessageVM(ReplyToMessageVM replyToMessageVM);
}
