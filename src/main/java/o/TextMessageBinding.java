/*
 * Abstract binding base for a text chat message. It keeps the message and timestamp views, an
 * included link preview binding and the bindable ChatMessageVM the subclass writes into them.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class TextMessageBinding extends ViewDataBinding {
    public final LinkableCustomTextView messageTextView;
    @Bindable
    protected ChatMessageVM vm;
    public final CustomTextView timestampTextView;
    /**
     * Holds the included preview binding, which the subclass registers as a contained binding.
     */
    public final UrlPreviewBinding linkPreviewBinding;

    protected TextMessageBinding(Object bindingComponent, View root, int localFieldCount, LinkableCustomTextView messageTextView, CustomTextView timestampTextView, UrlPreviewBinding linkPreviewBinding) {
        super(bindingComponent, root, localFieldCount);
        this.messageTextView = messageTextView;
        this.timestampTextView = timestampTextView;
        this.linkPreviewBinding = linkPreviewBinding;
    }
}
