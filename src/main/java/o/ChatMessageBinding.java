package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding for a chat message layout. It holds one text view and a bindable message view model.
 */
public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatMessageVM chatMessageVM;
    public final CustomTextView textView;

    protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView customTextView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = customTextView;
    }
}
