/*
 * Binds one chat message row to a ChatMessageVM: avatar, sender name, timestamp, GIF player,
 * reactions, long press, tag and highlight animation. Setting the view model, or a change in an
 * observed object, sets bits in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings then takes and clears those bits, reads only the groups of values whose bits are
 * set, and pushes them into the views. The GIF player and reactions rows are included bindings, so
 * invalidation, pending checks, lifecycle owner and execution are all passed down to them. Profile
 * clicks go back to the view model's message handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatMessageItemBindingImpl extends ChatMessageViewBinding implements ViewClickListener.Listener {

    /**
     * sIncludes maps the two included layouts: reactions inside view 3 at binding index 8, and the
     * GIF player inside view 5 at index 7. That makes nine bound slots in all, matching the 9
     * given to mapBindings below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, new String[] {"layout_chat_message_reactions"}, new int[] {8}, new int[] {com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(5, new String[] {"layout_gif_player"}, new int[] {7}, new int[] {com.app.dream11Pro.R.layout.layout_gif_player});
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending changes, guarded by synchronized(this): 0x1 view model, 0x2 highlight
     * flag, 0x4 reaction count, 0x8 reactions object, 0x10/0x20/0x40 three view-model properties,
     * 0x80 full invalidation. It starts as all ones, and the constructor's invalidateAll then
     * resets it to 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout messageContainer;
    private final FrameLayout messageFrame;
    private final common.ChatReactionsBinding reactionsBinding;
    private final LayoutGifPlayerBinding gifPlayerBinding;
    private final CustomTextView timestampText;
    // listeners
    private final View.OnClickListener profileClickListener;

    public ChatMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observed slots, ids 0 to 3, which are the cases
        // onFieldChange switches on.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[5]
            , (CircularImageView) bindings[2]
            , (CustomTextView) bindings[4]
            );
        this.gifContainer.setTag(null);
        this.profileImage.setTag(null);
        this.messageContainer = (LinearLayout) bindings[0];
        this.messageContainer.setTag(null);
        this.messageFrame = (FrameLayout) bindings[1];
        this.messageFrame.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.reactionsBinding = (common.ChatReactionsBinding) bindings[8];
        // Makes this binding the parent of the included one.
        setContainedBinding(this.reactionsBinding);
        this.gifPlayerBinding = (LayoutGifPlayerBinding) bindings[7];
        setContainedBinding(this.gifPlayerBinding);
        this.timestampText = (CustomTextView) bindings[6];
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(root);
        // listeners
        this.profileClickListener = new ViewClickListener(this, 1);
        // Schedules the first full bind; without it no view would show the view model until some
        // property changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so the next pass reapplies every
                // group, including the click listener that is set only on this bit.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own flags, so they must be invalidated separately.
        gifPlayerBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gifPlayerBinding.hasPendingBindings()) {
            return true;
        }
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and the value is ignored.
        if (6 == variableId) {
            setViewModel((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChatMessageVM viewModel) {
        // Watches the view model as local slot 0 and drops the watch on any previous one, so its
        // property changes reach updateFieldIndex0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on so all three bindings share one owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.gifPlayerBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 view model, 1 highlight flag, 2
        // reaction count, 3 reactions object. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return updateFieldIndex0(fieldId);
            case 1 :
                return updateFieldIndex1(fieldId);
            case 2 :
                return updateFieldIndex2(fieldId);
            case 3 :
                return updateFieldIndex3(fieldId);
        }
        return false;
    }
    private boolean updateFieldIndex0(int fieldId) {
        // fieldId 0 reruns every view-model group via 0x1. Ids 48, 73 and 77 mark only the
        // highlight (0x10), profile-picture (0x20) and team-name (0x40) groups, and any other
        // property id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 48: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 77: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean updateFieldIndex1(int fieldId) {
        // Each of the three single-value observables reports only field id 0, and each maps it to
        // its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean updateFieldIndex2(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean updateFieldIndex3(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits that are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals that a group doesn't compute stay null, 0 or false. Each setter below uses the
        // same mask as its group, so such defaults reach a view only when that group ran, and then
        // they are the real values for a null view model.
        ChatMessageVM viewModel = this.viewModel;
        String viewModelIMessageSenderProfilePicUrl = null;
        boolean hasReactions = false;
        IMessageViewTouchListener viewModelViewLongPressListener;
        GifMediaVM viewModelGifMediaVM;
        String viewModelIMessageReadableTimestamp;
        String viewModelIMessageSenderName;
        ChatReactionsVM viewModelReactions;
        Animator.AnimatorListener viewModelAnimatorListener;
        float messageFramePaddingBottom;
        int profileImageVisibility;
        int viewModelTagID;
        int viewModelHightlightDrawble;
        boolean viewModelShowUserTeamName;
        boolean viewModelMessageHighLightNeeded;
        boolean viewModelMessageHighlightGet;

        // 0xff covers all eight input bits; the extra bits 0x100 to 0x800 are or-ed in later and
        // no mask tests them.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x81 group: message text, sender picture, tag, GIF and long press, all taken from
            // viewModel.getIMessage() and its sender. A null view model, message or sender yields
            // null values down the chain.
            if ((dirtyFlags & 0x81L) != 0) {
                IMessage viewModelIMessage;
                if (viewModel != null) {
                    viewModelTagID = viewModel.getTagID();
                    viewModelIMessage = viewModel.getIMessage();
                    viewModelViewLongPressListener = viewModel.getViewLongPressListener();
                    viewModelGifMediaVM = viewModel.getGifMediaVM();
                }
                else {
                    viewModelIMessage = null;
                    viewModelViewLongPressListener = null;
                    viewModelGifMediaVM = null;
                    viewModelTagID = 0;
                }
                IChatUser viewModelIMessageSender;
                if (viewModelIMessage != null) {
                    viewModelIMessageSender = viewModelIMessage.getSender();
                    viewModelIMessageReadableTimestamp = viewModelIMessage.getReadableTimestamp();
                    viewModelIMessageSenderName = viewModelIMessage.getSenderName();
                }
                else {
                    viewModelIMessageSenderName = null;
                    viewModelIMessageSender = null;
                    viewModelIMessageReadableTimestamp = null;
                }
                if (viewModelIMessageSender != null) {
                    viewModelIMessageSenderProfilePicUrl = viewModelIMessageSender.getProfilePicUrl();
                }
                else {
                    viewModelIMessageSenderProfilePicUrl = null;
                }
            }
            else {
                viewModelIMessageSenderName = null;
                viewModelViewLongPressListener = null;
                viewModelGifMediaVM = null;
                viewModelIMessageSenderProfilePicUrl = null;
                viewModelIMessageReadableTimestamp = null;
                viewModelTagID = 0;
            }
            // 0x93 group: the highlight, rerun by a new view model, property 48 (0x10) or a toggle
            // of the highlight flag (0x2).
            if ((dirtyFlags & 0x93L) != 0) {
                androidx.databinding.ObservableBoolean viewModelMessageHighlight;
                if (viewModel != null) {
                    viewModelMessageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                    viewModelAnimatorListener = viewModel.getAnimatorListener();
                    viewModelMessageHighlight = viewModel.isMessageHighlight();
                    viewModelHightlightDrawble = viewModel.getHightlightDrawble();
                }
                else {
                    viewModelMessageHighlight = null;
                    viewModelAnimatorListener = null;
                    viewModelHightlightDrawble = 0;
                    viewModelMessageHighLightNeeded = false;
                }
                // Re-registered on every pass, so a new ObservableBoolean from the view model is
                // watched and the old one dropped; a null leaves slot 1 unwatched.
                updateRegistration(1, viewModelMessageHighlight);
                if (viewModelMessageHighlight != null) {
                    viewModelMessageHighlightGet = viewModelMessageHighlight.get();
                }
                else {
                    viewModelMessageHighlightGet = false;
                }
            }
            else {
                viewModelAnimatorListener = null;
                viewModelMessageHighlightGet = false;
                viewModelHightlightDrawble = 0;
                viewModelMessageHighLightNeeded = false;
            }
            // Team name, rerun by property 77 (0x40); with no view model it stays false.
            if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                viewModelShowUserTeamName = viewModel.getShowUserTeamName();
            }
            else {
                viewModelShowUserTeamName = false;
            }
            // Profile picture visibility, rerun by property 73 (0x20). A hidden picture becomes
            // INVISIBLE, not GONE, so the row keeps the avatar's space.
            long showProfilePicFlags = dirtyFlags & 0xa1L;
            if (showProfilePicFlags != 0) {
                boolean viewModelShowProfilePic;
                if (viewModel != null) {
                    viewModelShowProfilePic = viewModel.getShowProfilePic();
                }
                else {
                    viewModelShowProfilePic = false;
                }
                if (showProfilePicFlags != 0) {
                    dirtyFlags |= viewModelShowProfilePic ? 0x800L : 0x400L;
                }
                profileImageVisibility = viewModelShowProfilePic ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                profileImageVisibility = 0;
            }
            // Reactions group, 0x8d: a new view model, a new reactions object (0x8) or a count
            // change (0x4).
            long reactionFlags = dirtyFlags & 0x8dL;
            if (reactionFlags != 0) {
                if (viewModel != null) {
                    viewModelReactions = viewModel.getReactions();
                }
                else {
                    viewModelReactions = null;
                }
                // Registers the reactions object in slot 3 and its count in slot 2, so replacing
                // either one reruns this group.
                updateRegistration(3, viewModelReactions);
                androidx.databinding.ObservableField viewModelReactionsCount;
                if (viewModelReactions != null) {
                    viewModelReactionsCount = viewModelReactions.getCount();
                }
                else {
                    viewModelReactionsCount = null;
                }
                updateRegistration(2, viewModelReactionsCount);
                // A null count unboxes to 0, so the row counts as having no reactions. For
                // example, a count of 3 makes hasReactions true and picks the first dimension
                // below.
                if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelReactionsCount != null ? (Integer) viewModelReactionsCount.get() : null) > 0) {
                    hasReactions = true;
                }
                if (reactionFlags != 0) {
                    dirtyFlags |= hasReactions ? 0x200L : 0x100L;
                }
                // larger bottom padding when the message has reactions
                messageFramePaddingBottom = this.messageFrame.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
            }
            else {
                viewModelReactions = null;
                messageFramePaddingBottom = 0.0F;
            }
        }
        else {
            viewModelViewLongPressListener = null;
            viewModelGifMediaVM = null;
            viewModelIMessageReadableTimestamp = null;
            viewModelIMessageSenderName = null;
            viewModelReactions = null;
            viewModelAnimatorListener = null;
            messageFramePaddingBottom = 0.0F;
            profileImageVisibility = 0;
            viewModelTagID = 0;
            viewModelHightlightDrawble = 0;
            viewModelShowUserTeamName = false;
            viewModelMessageHighLightNeeded = false;
            viewModelMessageHighlightGet = false;
        }

        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.profileImage.setOnClickListener(profileClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.profileImage.setVisibility(profileImageVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // A null URL, from a missing message or sender, still goes to the adapter, with the
            // same default profile drawable passed in both drawable slots.
            ImageBindingAdapters.loadImage(this.profileImage, viewModelIMessageSenderProfilePicUrl,
                    AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    false, null, null, null);
            ChatBindingAdapters.setLongPressListener(this.messageContainer, viewModelViewLongPressListener);
            ChatBindingAdapters.setMessageTag(this.messageContainer, viewModel, viewModelTagID);
            this.gifPlayerBinding.setGifMediaVM(viewModelGifMediaVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, viewModelIMessageReadableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, viewModelIMessageSenderName);
        }
        // Runs on a new view model, on property 48, or when the highlight flag toggles. All four
        // highlight values from the view model are passed together.
        if ((dirtyFlags & 0x93L) != 0) {
            LinearLayout layout = this.messageContainer;
            ChatBindingAdapters.animateHighlight(layout, getColorFromResource(layout, 2131099686), getColorFromResource(this.messageContainer, 2131100830), 5000L, viewModelMessageHighLightNeeded, viewModelAnimatorListener, viewModelMessageHighlightGet, viewModelHightlightDrawble);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.messageFrame, messageFramePaddingBottom);
        }
        // 0x89 leaves out the count bit 0x4: a count change alters only the padding here, while
        // the reactions object handed to the included binding stays the same.
        if ((dirtyFlags & 0x89L) != 0) {
            this.reactionsBinding.setViewModel(viewModelReactions);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ChatBindingAdapters.setShowUserTeamName(this.senderNameText, viewModelShowUserTeamName);
        }
        // Runs after the values above are set, so the included layouts bind the new GIF and
        // reactions view models in this same pass.
        executeBindingsOn(gifPlayerBinding);
        executeBindingsOn(reactionsBinding);
    }

    @Override
    public final void onProfileClick(int sourceId, View view) {
        // Each link, from view model to handler to message, is checked, and a missing one makes
        // the click do nothing. sourceId and view are not read.
        ChatMessageVM viewModel = this.viewModel;
        if (viewModel != null) {
            IMessageHandler viewModelMessageHandler = viewModel.getMessageHandler();
            if (viewModelMessageHandler != null) {
                IMessage viewModelIMessage = viewModel.getIMessage();
                if (viewModelIMessage != null) {
                    viewModelMessageHandler.onUserProfileRequested(viewModelIMessage.getSenderId(), viewModelIMessage.getSenderTeamName());
                }
            }
        }
    }
}
