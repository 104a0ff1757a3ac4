package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Base for text-message bindings. The subclass binds mVm and notifies its changes under variable
 * id 1.
 */
public abstract class ChatMessageTextBindingBase extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM mVm;

    protected ChatMessageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
