/*
 * Declares the message list, the typing line and the window view model; the Impl subclass watches
 * the model and draws only the typing line from it.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.garmeza.design.textview.D11TextView;

/** A chat window's message part (layout layout_chat_window): the list and the typing line. */
public abstract class LayoutChatWindowBinding extends ViewDataBinding {
    /**
     * Public so holders reach the list directly; the binding sets nothing on it beyond clearing
     * its tag.
     */
    public final RecyclerView recyclerView;
    public final D11TextView typingIndicator;
    @Bindable
    protected BaseChatWindowVM baseChatWindowVM;

    /**
     * The subclass passes the list and typing line found in the mapped bindings.
     */
    protected LayoutChatWindowBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, D11TextView typingIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.typingIndicator = typingIndicator;
    }

    public abstract void setBaseChatWindowVM(BaseChatWindowVM baseChatWindowVM);
}
