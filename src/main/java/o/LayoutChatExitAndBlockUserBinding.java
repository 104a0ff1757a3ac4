/*
 * Declares the row's title and two buttons and the view model field, which the Impl subclass wires
 * to the title text and the button clicks.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.garmeza.design.textview.D11TextView;

/** The row a user added to a group sees (layout layout_chat_exit_and_block_user): exit or stay. */
public abstract class LayoutChatExitAndBlockUserBinding extends ViewDataBinding {
    public final D11TextView title;
    public final Button exit;
    public final Button stay;
    /**
     * Only the subclass setter assigns this, and the click listeners read it at click time.
     */
    @Bindable
    protected ExitOrContinueGroupVM exitOrContinueGroupVM;

    /**
     * The subclass passes the views already found in the mapped bindings, in title, exit, stay
     * order.
     */
    protected LayoutChatExitAndBlockUserBinding(Object bindingComponent, View root, int localFieldCount, D11TextView title, Button exit, Button stay) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.exit = exit;
        this.stay = stay;
    }

    public abstract void setExitOrContinueGroupVM(ExitOrContinueGroupVM exitOrContinueGroupVM);
}
