/*
 * Holds the group chat toolbar's views, passed in by a generated subclass, together with the
 * bindable view model. setGroupChatVM, inherited from ToolbarGroupChatBinding, is routed to the
 * abstract setViewModel. The subclass's implementation is therefore the single place that stores
 * the model and schedules rebinding.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * The group chat toolbar's views (layout toolbar_group_chat): back, the group's picture, name and
 * member count, and the minimize, leaderboard and menu buttons, bound to GroupChatVM.
 */
public abstract class DisplayContext extends ToolbarGroupChatBinding {
    public final D11TextView mParticipantsText;
    public final CircularImageView mCoverImage;
    public final ImageView mBackButton;
    public final ImageView mGlMenuButton;
    public final ImageView mMenuButton;
    public final ImageView mMinimizeButton;
    public final D11TextView mGroupNameText;
    @Bindable
    protected GroupChatVM mViewModel;

    /**
     * Views arrive already looked up. localFieldCount is passed through unchanged to the base
     * binding.
     */
    protected DisplayContext(Object bindingComponent, View root, int localFieldCount, D11TextView participantsText,
            CircularImageView coverImage, ImageView backButton, ImageView glMenuButton, ImageView menuButton,
            ImageView minimizeButton, D11TextView groupNameText) {
        super(bindingComponent, root, localFieldCount);
        this.mParticipantsText = participantsText;
        this.mCoverImage = coverImage;
        this.mBackButton = backButton;
        this.mGlMenuButton = glMenuButton;
        this.mMenuButton = menuButton;
        this.mMinimizeButton = minimizeButton;
        this.mGroupNameText = groupNameText;
    }

    /**
     * The generated subclass must store the model in mViewModel and trigger rebinding.
     */
    public abstract void setViewModel(GroupChatVM viewModel);

    /**
     * Forwards to setViewModel so that both entry points set the same field.
     */
    @Override
    public void setGroupChatVM(GroupChatVM groupChatVM) {
        setViewModel(groupChatVM);
    }
}
