package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Base binding for a chat item. It exposes its CustomTextView as textView, which is set once in
 * the constructor.
 */
public abstract class ChatMessageItemBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM mVm;
    public final CustomTextView textView;

    protected ChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
