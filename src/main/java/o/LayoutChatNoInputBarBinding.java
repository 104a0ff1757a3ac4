/*
 * Declares the note view and the input bar view model field; the Impl subclass uses the model only
 * for the note's click.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

/** What shows in the input bar's place where only admins write (layout layout_chat_no_input_bar). */
public abstract class LayoutChatNoInputBarBinding extends ViewDataBinding {
    /**
     * The layout's one text view, index 1 of the mapped bindings.
     */
    public final D11TextView note;
    @Bindable
    protected ChatWindowInputBarVM chatInputBarVM;

    /**
     * The subclass passes the note already found in the mapped bindings.
     */
    protected LayoutChatNoInputBarBinding(Object bindingComponent, View root, int localFieldCount, D11TextView note) {
        super(bindingComponent, root, localFieldCount);
        this.note = note;
    }

    public abstract void setChatInputBarVM(ChatWindowInputBarVM chatInputBarVM);
}
