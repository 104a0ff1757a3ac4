package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * A message row that shares a contest card; it holds the message, which its concrete binding sets.
 */
public abstract class ChatContestCardMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM messageVm;

    protected ChatContestCardMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
