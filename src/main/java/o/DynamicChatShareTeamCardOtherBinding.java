package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Another user's shared team in a chat window (layout dynamic_chat_share_team_card_other): the
 * sender's picture and name, the team's card with its "get team" button, the caption with the
 * time, then the reactions.
 */
public abstract class DynamicChatShareTeamCardOtherBinding extends ViewDataBinding {
    public final LinearLayout reactionsRoot;
    public final CircularImageView profileButton;
    public final LinkableCustomTextView captionView;
    public final CustomTextView timeButton;
    public final CustomTextView subtitleText;
    @Bindable
    protected ChatMessageVM messageVM;

    protected DynamicChatShareTeamCardOtherBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout reactionsRoot, CircularImageView profileButton, LinkableCustomTextView captionView,
            CustomTextView timeButton, CustomTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.reactionsRoot = reactionsRoot;
        this.profileButton = profileButton;
        this.captionView = captionView;
        this.timeButton = timeButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setMessageVM(ChatMessageVM messageVM);

    public ChatMessageVM getMessageVM() {
        return messageVM;
    }
}
