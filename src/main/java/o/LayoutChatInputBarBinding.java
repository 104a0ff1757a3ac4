package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;

/** A chat window's input bar as the windows hold it: its text field and its view model. */
public abstract class LayoutChatInputBarBinding extends ViewDataBinding {
    protected LayoutChatInputBarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract CustomEditTextView getInput();

    public abstract void setChatInputBarVM(ChatWindowInputBarVM chatInputBarVM);
}
