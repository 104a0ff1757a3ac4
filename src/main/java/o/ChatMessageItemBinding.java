package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base binding for a chat item, in two layouts: a text view alone (exposed as textView), or a
 * sender's picture and name (profileImage and senderNameText, with the view model as viewModel).
 * Each constructor sets its layout's views; the other layout's stay null.
 */
public abstract class ChatMessageItemBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM mVm;
    public final CustomTextView textView;

    @Bindable
    protected ChatMessageVM viewModel;
    public final CircularImageView profileImage;
    public final CustomTextView senderNameText;

    protected ChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.profileImage = null;
        this.senderNameText = null;
    }

    /**
     * localFieldCount is passed through unchanged. The two views are stored as final fields for
     * subclasses and callers.
     */
    protected ChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount,
            CircularImageView profileImage, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.textView = null;
        this.profileImage = profileImage;
        this.senderNameText = senderNameText;
    }
}
