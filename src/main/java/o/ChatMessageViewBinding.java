/*
 * Abstract base that keeps a ChatMessageVM in a bindable field for subclasses to read; the
 * constructor only forwards its arguments to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatMessageViewBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM vm;

    protected ChatMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
