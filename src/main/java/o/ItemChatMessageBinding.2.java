/*
 * Keeps a chat message row in step with a ChatMessageVM through Android data binding. Setting the
 * vm, or a change notice from the vm or its observables, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and refreshes only the view groups
 * whose masks overlap them. Two included layouts, the reply preview and the reactions strip, get
 * invalidation, the lifecycle owner and their vm from here, and they run at the end of each pass.
 * A click on the profile picture goes through ClickCallback to onClick, which asks the vm's
 * message handler for the sender's profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ItemChatMessageBinding extends BaseItemChatMessageBinding implements ClickCallback.Listener {

    /**
     * View 3 hosts the reactions layout, bound at slot 12, and view 5 hosts the reply layout,
     * bound at slot 11; this is why the constructor casts views[12] and views[11] to child
     * bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 highlight observable, 0x2 reaction count, 0x4 reactions object, 0x8 the vm itself,
     * 0x10 to 0x80 single vm properties, 0x100 full invalidation. The field starts with every bit
     * set, and the constructor's invalidateAll replaces that with 0x100. Each access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mFrame;

    private final CustomTextView mMessageText;

    private final LinearLayout mContainer;

    private final LayoutReplyParentMessageOtherMessageViewBinding mReplyBinding;
    private final LayoutChatMessageReactionsBinding mReactionsBinding;

    /**
     * One listener instance for the profile image; ClickCallback routes its clicks back to onClick
     * with id 1.
     */
    private final View.OnClickListener mCallback;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{12}, new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{11}, new int[]{com.app.dream11Pro.R.layout.layout_reply_parent_message_other_message_view});
        sViewsWithIds = null;
    }

    public ItemChatMessageBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Collects the 13 tagged views of the row into an array whose indices the private
        // constructor relies on.
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemChatMessageBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        // The 4 is the number of observable slots and matches registration ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(component, root, 4,
                (ChatBubbleLayout) views[8],
                (CircularImageView) views[2],
                (ImageView) views[6],
                (LinearLayout) views[3],
                (LinkableCustomTextView) views[9],
                (CustomTextView) views[10],
                (CustomTextView) views[4]
        );
        // Clearing each tag removes the binding markers that mapBindings read to locate the views.
        this.fileCommentView.setTag(null);
        this.profileImage.setTag(null);
        this.sharedImage.setTag(null);
        this.imageLayout.setTag(null);
        this.mContainer = (LinearLayout) views[0];
        this.mContainer.setTag(null);
        this.mFrame = (FrameLayout) views[1];
        this.mFrame.setTag(null);
        this.mReactionsBinding = (LayoutChatMessageReactionsBinding) views[12];
        // Registers the included reactions binding as a child of this one.
        setContainedBinding(this.mReactionsBinding);
        ((LinearLayout) views[5]).setTag(null);
        this.mReplyBinding = (LayoutReplyParentMessageOtherMessageViewBinding) views[11];
        setContainedBinding(this.mReplyBinding);
        this.mMessageText = (CustomTextView) views[7];
        this.mMessageText.setTag(null);
        this.messageBody.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickCallback(this, 1);
        // Queues a first full bind, so every block in executeBindings runs once.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing is enough here, because 0x100 alone matches every mask tested
     * in executeBindings. Both children are invalidated as well, so the next pass rebuilds the
     * whole row.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        mReplyBinding.invalidateAll();
        mReactionsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or if either included binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mReplyBinding.hasPendingBindings()) {
            return true;
        }
        if (mReactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the vm; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering in slot 3 routes later property notices from this vm to onChangeVm. Bit 0x8 is
     * part of every mask in executeBindings except the click-listener one (0x100), so replacing
     * the vm refreshes all of its values.
     */
    public void setVm(ChatMessageVM Vm) {
        updateRegistration(3, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mReplyBinding.setLifecycleOwner(lifecycleOwner);
        mReactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 highlight, 1 reaction count, 2
     * reactions, 3 vm. Returning true means a bit was set and a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageHighlight(fieldId);
            case 1:
                return onChangeReactionsCount(fieldId);
            case 2:
                return onChangeReactions(fieldId);
            case 3:
                return onChangeVm(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 is acted on; other ids are ignored and return false.
     */
    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactionsCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 marks the whole vm (0x8). Ids 48, 73, 77 and 70 each set one bit, which reruns
     * just one block: 0x10 the highlight (mask 0x119), 0x20 profile picture visibility (0x128),
     * 0x40 sender name visibility (0x148), 0x80 the shared image (0x188).
     */
    private boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so any change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatMessageVM vm = this.mVm;
        float reactionsPaddingBottom = 0.0F;
        long messageHighlightDuration;
        int profilePicVisibility;
        String shareImageUrl;
        String readableTimestamp;
        String message;
        IMessageViewTouchListener viewLongPressListener;
        ReplyToMessageVM parentMessageVM;
        boolean fileCommentMessageVisibility;
        IMessageViewTouchListener imageViewLongPressListener;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String senderName;
        boolean showUserTeamName;
        String profilePicUrl;
        boolean timestampVisible;
        int hightlightDrawble;
        int tagID;
        boolean messageHighLightNeeded;
        Animator.AnimatorListener animatorListener;
        boolean messageHighlighted;
        ChatReactionsVM reactions;

        // 0x1ff covers all nine bits. When none is set, every value keeps its default and no view
        // update below runs; only the children are executed.
        if ((dirtyFlags & 0x1ffL) != 0L) {

            // Message text, sender, listeners, tag and reply vm refresh only when the vm is
            // replaced or everything is invalidated; per-property bits never reach this block.
            if ((dirtyFlags & 0x108L) != 0L) {
                IMessage iMessage;
                if (vm != null) {
                    iMessage = vm.getIMessage();
                    imageViewLongPressListener = vm.getImageViewLongPressListener();
                    onLinkClickListener = vm.getOnLinkClickListener();
                    tagID = vm.getTagID();
                    parentMessageVM = vm.getParentMessageVM();
                    viewLongPressListener = vm.getViewLongPressListener();
                    fileCommentMessageVisibility = vm.getFileCommentMessageVisibility();
                } else {
                    iMessage = null;
                    imageViewLongPressListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                    parentMessageVM = null;
                    viewLongPressListener = null;
                    fileCommentMessageVisibility = false;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    senderName = iMessage.getSenderName();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    sender = null;
                    message = null;
                    senderName = null;
                }
                // The timestamp in mMessageText is shown only while the file comment view is
                // hidden.
                timestampVisible = !fileCommentMessageVisibility;
                // Stays null when there is no message or no sender.
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                readableTimestamp = null;
                imageViewLongPressListener = null;
                onLinkClickListener = null;
                tagID = 0;
                parentMessageVM = null;
                viewLongPressListener = null;
                fileCommentMessageVisibility = false;
                profilePicUrl = null;
                message = null;
                senderName = null;
                timestampVisible = false;
            }
            if ((dirtyFlags & 0x119L) != 0L) {
                androidx.databinding.ObservableBoolean messageHighlight;
                if (vm != null) {
                    messageHighlight = vm.isMessageHighlight();
                    hightlightDrawble = vm.getHightlightDrawble();
                    messageHighlightDuration = vm.getMessageHighlightDuration();
                    messageHighLightNeeded = vm.isMessageHighLightNeeded();
                    animatorListener = vm.getAnimatorListener();
                } else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                }
                // Re-registers slot 0 to the current vm's highlight observable, so toggling it
                // sets 0x1; a missing vm or observable reads as not highlighted.
                updateRegistration(0, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0L;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
                animatorListener = null;
            }
            long profilePicFlags = dirtyFlags & 0x128L;
            if (profilePicFlags != 0L) {
                boolean showProfilePic;
                if (vm != null) {
                    showProfilePic = vm.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicFlags != 0L) {
                    // profilePicFlags is nonzero inside this block, so the inner check always
                    // passes.
                    dirtyFlags |= showProfilePic ? 4096L : 2048L;
                }
                // Hidden profile pictures keep their space (INVISIBLE).
                if (!showProfilePic) {
                    profilePicVisibility = 4;
                } else {
                    profilePicVisibility = 0;
                }
            } else {
                profilePicVisibility = 0;
            }
            long reactionsFlags = dirtyFlags & 0x10eL;
            if (reactionsFlags != 0L) {
                if (vm != null) {
                    reactions = vm.getReactions();
                } else {
                    reactions = null;
                }
                // Slot 2 watches the reactions object and slot 1 watches its count field, so
                // replacing one or changing the other sets 0x4 or 0x2 for the next pass.
                updateRegistration(2, reactions);
                androidx.databinding.ObservableField reactionsCount;
                if (reactions != null) {
                    reactionsCount = reactions.getCount();
                } else {
                    reactionsCount = null;
                }
                updateRegistration(1, reactionsCount);
                // safeUnbox turns a missing count into 0, so no reactions object or a null count
                // means hasReactions is false; a count of 3 makes it true.
                boolean hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(
                        reactionsCount != null ? (Integer) reactionsCount.get() : null) > 0;
                if (reactionsFlags != 0L) {
                    dirtyFlags |= hasReactions ? 1024L : 512L;
                }
                // The bottom padding is read from one of two dimension resources, chosen by
                // hasReactions, and applied to mFrame further down under mask 0x10e.
                reactionsPaddingBottom = mFrame.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
            } else {
                reactions = null;
            }
            // Each value is read only when its mask matches; otherwise its default is never
            // applied, because the matching update block below is skipped as well.
            showUserTeamName = (dirtyFlags & 0x148L) != 0L && vm != null ? vm.getShowUserTeamName() : false;
            shareImageUrl = (dirtyFlags & 0x188L) != 0L && vm != null ? vm.getShareImageUrl() : null;
        } else {
            messageHighlightDuration = 0L;
            profilePicVisibility = 0;
            shareImageUrl = null;
            readableTimestamp = null;
            message = null;
            viewLongPressListener = null;
            parentMessageVM = null;
            fileCommentMessageVisibility = false;
            imageViewLongPressListener = null;
            onLinkClickListener = null;
            senderName = null;
            showUserTeamName = false;
            profilePicUrl = null;
            timestampVisible = false;
            hightlightDrawble = 0;
            tagID = 0;
            messageHighLightNeeded = false;
            animatorListener = null;
            messageHighlighted = false;
            reactions = null;
            reactionsPaddingBottom = 0.0F;
        }

        if ((dirtyFlags & 0x108L) != 0L) {

            ChatBindingAdapters.setVisible(this.fileCommentView, Boolean.valueOf(fileCommentMessageVisibility));
            ImageBindingAdapters.loadImage(this.profileImage, profilePicUrl,
                    AppCompatResources.getDrawable(this.profileImage.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.profileImage.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            ChatBindingAdapters.setLongPressListener(this.imageLayout, imageViewLongPressListener);
            ChatBindingAdapters.setLongPressListener(this.mContainer, viewLongPressListener);

            // The container is tagged with both the vm and its tagID.
            ChatBindingAdapters.setMessageTag(this.mContainer, vm, Integer.valueOf(tagID));
            this.mReplyBinding.setVm(parentMessageVM);
            // mMessageText gets the same readable timestamp as timestampText; its visibility
            // follows timestampVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMessageText, readableTimestamp);
            ChatBindingAdapters.setVisible(this.mMessageText, Boolean.valueOf(timestampVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageBody, message);
            LinkBindingAdapters.setOnLinkClickListener(this.messageBody, onLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        // 0x100 is only set by invalidateAll, so the listener is attached once.
        if ((dirtyFlags & 0x100L) != 0L) {

            this.profileImage.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            this.profileImage.setVisibility(profilePicVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0L) {

            // The corner radius is 8dp converted to pixels with the root view's context.
            ImageBindingAdapters.loadRoundedImage(this.sharedImage, shareImageUrl,
                    AppCompatResources.getDrawable(this.sharedImage.getContext(),
                            com.app.dream11Pro.R.drawable.chat_image_upload_loader),
                    AppCompatResources.getDrawable(this.sharedImage.getContext(),
                            com.app.dream11Pro.R.drawable.chat_image_upload_loader),
                    (int) DisplayUtils.dpToPx(getRoot().getContext(), 8.0F));
        }
        if ((dirtyFlags & 0x119L) != 0L) {

            LinearLayout layout = this.mContainer;
            // Both highlight colours come from resources, while duration, need flag, listener,
            // current state and drawable come from the vm.
            ChatBindingAdapters.animateHighlight(layout, getColorFromResource(layout, 2131099686),
                    getColorFromResource(this.mContainer, 2131100830), messageHighlightDuration,
                    messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 0x10eL) != 0L) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mFrame, reactionsPaddingBottom);
        }
        // 0x10c leaves out the count bit 0x2, so a count change alone updates the padding but does
        // not hand the reactions vm to the child again.
        if ((dirtyFlags & 0x10cL) != 0L) {

            this.mReactionsBinding.setVm(reactions);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            ChatBindingAdapters.setVisible(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Both children run on every pass, even one with no dirty bits of its own, so their
        // pending changes are applied together with this row.
        executeBindingsOn(mReplyBinding);
        executeBindingsOn(mReactionsBinding);
    }

    /**
     * Calls onUserProfileRequested only when the vm, its message handler and the vm's current
     * message are all non-null; the message is read again at click time, not taken from the last
     * bind.
     */
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {

        IMessageHandler vmMessageHandler = null;

        IMessage vmMessage = null;

        ChatMessageVM vm = this.mVm;
        boolean vmMessageHandlerNull = false;
        boolean vmMessageNull = false;
        String vmMessageSenderId = null;
        String vmMessageSenderTeamName = null;

        vmMessageHandlerNull = (vm) != (null);
        if (vmMessageHandlerNull) {
            vmMessageHandler = vm.getMessageHandler();
        }

        vmMessageNull = (vmMessageHandler) != (null);
        if (vmMessageNull) {
            vmMessage = vm.getIMessage();
        }

        vmMessageHandlerNull = (vmMessage) != (null);
        if (vmMessageHandlerNull) {

            vmMessageSenderId = vmMessage.getSenderId();
            vmMessageSenderTeamName = vmMessage.getSenderTeamName();

            vmMessageHandler.onUserProfileRequested(vmMessageSenderId, vmMessageSenderTeamName);
        }
    }
}
