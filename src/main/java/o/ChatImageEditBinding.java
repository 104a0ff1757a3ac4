/*
 * Abstract binding that stores six view references and a bindable EditChatImageVM. The views are
 * back, send and cancel image buttons, a message input, an image preview and a counter text view.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatImageEditBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final CustomEditTextView messageInput;

    public final ImageView sendButton;

    public final ImageView imagePreview;

    public final ImageView cancelButton;

    public final D11TextView counterText;

    @Bindable
    protected EditChatImageVM viewModel;

    /**
     * Each view argument is assigned once to a final field; the base constructor gets the binding
     * component, the root view and the number of observable fields a subclass will register.
     */
    protected ChatImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, CustomEditTextView messageInput, ImageView sendButton, ImageView imagePreview,
        ImageView cancelButton, D11TextView counterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.imagePreview = imagePreview;
        this.cancelButton = cancelButton;
        this.counterText = counterText;
    }
}
