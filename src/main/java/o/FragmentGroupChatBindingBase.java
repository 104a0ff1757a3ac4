package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.garmeza.design.textview.D11TextView;

/**
 * The group chat window's views (layout fragment_group_chat_window): the toolbar row, the group
 * leaderboard band, the message list, the input bar or the note shown in its place, the exit sheet
 * row and the reaction overlay. The window's fragment reads the message list, the input, the band's
 * list and the mute note under the names it gives them; GroupChatBinding holds the same views under
 * its own names.
 */
public abstract class FragmentGroupChatBindingBase extends GroupChatBinding {
    public final LinearLayout chatInputBarContainer;
    public final ConstraintLayout constraintRoot;
    public final FrameLayout exitButtonLayout;
    public final FrameLayout groupFrozenContainer;
    public final LayoutGroupLeaderboardBinding groupLeaderboardLayout;
    public final LayoutChatWindowBinding chatWindowLayout;
    public final LayoutChatInputBarBinding chatInputBarLayout;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView vouchPlusUserMuteMessage;
    public final D11TextView userMuteMessageText;
    protected FragmentGroupChatBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout chatInputBarContainer, ConstraintLayout constraintRoot, FrameLayout exitButtonLayout,
            FrameLayout groupFrozenContainer, LayoutGroupLeaderboardBinding groupLeaderboardLayout,
            LayoutChatWindowBinding chatWindowLayout, LayoutChatInputBarBinding chatInputBarLayout,
            ChatReactionOverlayView reactionOverlay, D11TextView vouchPlusUserMuteMessage, D11TextView userMuteMessageText) {
        super(bindingComponent, root, localFieldCount, chatInputBarContainer, constraintRoot, exitButtonLayout,
                groupFrozenContainer, groupLeaderboardLayout, chatWindowLayout, chatInputBarLayout, reactionOverlay,
                vouchPlusUserMuteMessage, userMuteMessageText);
        this.chatInputBarContainer = chatInputBarContainer;
        this.constraintRoot = constraintRoot;
        this.exitButtonLayout = exitButtonLayout;
        this.groupFrozenContainer = groupFrozenContainer;
        this.groupLeaderboardLayout = groupLeaderboardLayout;
        this.chatWindowLayout = chatWindowLayout;
        this.chatInputBarLayout = chatInputBarLayout;
        this.reactionOverlay = reactionOverlay;
        this.vouchPlusUserMuteMessage = vouchPlusUserMuteMessage;
        this.userMuteMessageText = userMuteMessageText;
    }

    public abstract void setViewModel(GroupChatVM viewModel);

    public GroupChatVM getViewModel() {
        return viewModel;
    }

    /** The message list's part. */
    public LayoutChatWindowBinding getMessageList() {
        return chatWindowLayout;
    }

    /** The input bar. */
    public LayoutChatInputBarBinding getInputContainer() {
        return chatInputBarLayout;
    }

    /** The leaderboard band, whose list shows the group's ranks. */
    public binding.GroupLeaderboardBinding getChatContent() {
        return (binding.GroupLeaderboardBinding) groupLeaderboardLayout;
    }

    /** The mute note, whose "know more" is a link. */
    public D11TextView getInfo() {
        return userMuteMessageText;
    }
}
