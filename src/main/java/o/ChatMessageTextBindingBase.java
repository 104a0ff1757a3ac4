/*
 * Abstract base for a chat message text binding. It keeps the bindable ChatMessageVM in mVm, along
 * with the message text view that subclasses take from their bindings array.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public abstract class ChatMessageTextBindingBase extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM mVm;

    /** The message's text view (the binding's second slot). */
    public final CustomTextView messageText;

    /**
     * Stores whatever view the subclass passes, with no null check.
     */
    protected ChatMessageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
