package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * The user's own shared team in a chat window (layout dynamic_chat_share_team_card_me): the team's
 * card, its caption and the time, then the reactions.
 */
public abstract class TeamShareChatMessageBindingBase extends ViewDataBinding {
    public final LinkableCustomTextView captionText;
    public final CustomTextView timestampText;
    @Bindable
    protected ChatMessageVM messageVm;

    protected TeamShareChatMessageBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinkableCustomTextView captionText, CustomTextView timestampText) {
        super(bindingComponent, root, localFieldCount);
        this.captionText = captionText;
        this.timestampText = timestampText;
    }

    public abstract void setMessageVm(ChatMessageVM messageVm);

    public ChatMessageVM getMessageVm() {
        return messageVm;
    }
}
