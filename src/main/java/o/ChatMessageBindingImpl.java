/*
 * Binds one chat message from a ChatMessageVM to a row layout with an avatar, sender name, message
 * text, timestamp, a replied-to parent message view and a reactions strip; the last two come from
 * included layouts that have their own bindings. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * only the view-model values whose bits are set, and pushes them into the views and the two child
 * bindings. Avatar clicks go through _internalCallbackOnClick to the view model's message handler.
 * Observed objects are tracked under local field ids 0 to 4.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The avatar's ClickHandler is built with this object as its callback and source id 1;
 * _internalCallbackOnClick ignores the source id because that listener is the only click source
 * created here.
 */
public class ChatMessageBindingImpl extends ChatMessageBindingBase implements ClickHandler.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, the same count passed to mapBindings. The two setIncludes calls place an
        // included layout's binding at index 9 inside view 3 and at index 8 inside view 5; the
        // constructor casts these to ReactionsBinding and ReplyParentBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"layout_chat_message_reactions"},
            new int[] {9},
            new int[] {2131558779});
        sIncludes.setIncludes(5, 
            new String[] {"layout_reply_parent_message_other_message_view"},
            new int[] {8},
            new int[] {2131558812});
        sViewsWithIds = new SparseIntArray();
        // layout_message is found by its id rather than by a binding tag and gets slot 10 of the
        // mapped array.
        sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Reactions binding from slot 9; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all forward to it, as they do to chatParentMessageBinding.
     */
    @Nullable
    private final ReactionsBinding mboundView3;
    @NonNull
    private final FrameLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback2;

    /**
     * Maps the inflated tree into an 11-slot array using sIncludes and sViewsWithIds, then the
     * private constructor pulls each view out by its index.
     */
    public ChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local field ids this binding tracks (0 to 4), matching
        // the cases handled in onFieldChange.
        super(bindingComponent, root, 5
            , (ReplyParentBinding) bindings[8]
            , (CircularImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinkableCustomTextView) bindings[7]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[4]
            );
        // Marks the included reply binding as contained by this one; the reactions binding gets
        // the same treatment below.
        setContainedBinding(this.chatParentMessageBinding);
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
        this.avatarImage.setTag(null);
        this.reactionsLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ReactionsBinding) bindings[9];
        setContainedBinding(this.mboundView3);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        // Tags the root so this binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Marks every input dirty, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the all-inputs bit. Every mask tested in executeBindings includes it,
                // so plain assignment here is enough to make a full pass re-read every value.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated as well, so a full rebind also refreshes the reply and
        // reactions views.
        chatParentMessageBinding.invalidateAll();
        mboundView3.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either a dirty bit here or unfinished work in one of the two
            // included bindings; this binding's own flags are checked first, under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatParentMessageBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts; any other id returns false, telling the
        // caller the variable was not taken.
        if (6 == variableId) {
            setChatMessageVM((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatMessageVM(@Nullable ChatMessageVM ChatMessageVM) {
        // Moves the observation at local id 0 to the new view model, so its property changes reach
        // onChatFieldChanged; a null argument just drops the observation.
        updateRegistration(0, ChatMessageVM);
        this.chatMessageVM = ChatMessageVM;
        synchronized(this) {
            // Bit 0x1 is part of every value-reading mask in executeBindings, so replacing the
            // view model re-reads all derived values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this one.
        chatParentMessageBinding.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the local id the source was registered under: 0 is the view
        // model, 2 its highlight ObservableBoolean, 3 the reactions count field and 4 the
        // reactions object. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChatFieldChanged(fieldId);
            case 1 :
                return onParentMessageChanged(fieldId);
            case 2 :
                return onHighlightChanged(fieldId);
            case 3 :
                return onReactionCountChanged(fieldId);
            case 4 :
                return onReactionsChanged(fieldId);
        }
        return false;
    }
    private boolean onChatFieldChanged(int fieldId) {
        // Field id 0 means every property changed and dirties the whole view model (0x1). Property
        // ids 48, 73 and 77 mark narrower bits (0x20, 0x40, 0x80), which only the highlight mask
        // 0x125, the profile-picture mask 0x141 and the team-name mask 0x181 include. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onParentMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHighlightChanged(int fieldId) {
        // The ObservableBoolean notifies with field id 0; bit 0x4 reruns only the highlight group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onReactionCountChanged(int fieldId) {
        // Bit 0x8 is in the padding mask 0x119 but not in 0x111, so a count change resizes the
        // padding without handing the reactions object to the child binding again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onReactionsChanged(int fieldId) {
        // Bit 0x10 is in both 0x119 and 0x111, so a new reactions object updates the padding and
        // is also passed to the child binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while views are being updated
        // sets fresh bits and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String chatModelProfilePicUrl = null;
        IMessage chatMessageVMIMessage = null;
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        int profilePicVisibility = 0;
        Animator.AnimatorListener chatMessageVMAnimatorListener = null;
        int chatMessageVMTagID = 0;
        float androidMboundView1DimenReactionPic = 0f;
        String chatModelMessage = null;
        int chatMessageVMHightlightDrawble = 0;
        boolean chatMessageVMMessageHighLightNeeded = false;
        boolean booleanGetBooleanHighlighted = false;
        ReplyToMessageVM chatMessageVMGetParentMessageVM = null;
        IMessageViewTouchListener chatMessageVMViewLongPressListener = null;
        ChatReactionsVM chatMessageVMGetReactions = null;
        androidx.databinding.ObservableBoolean chatMessageVMMessageHighlight = null;
        IChatUser chatModel = null;
        String chatModelSenderName = null;
        String chatModelReadableTimestamp = null;
        long chatMessageVMMessageHighlightDuration = 0;
        boolean chatMessageVMShowUserTeamName = false;
        androidx.databinding.ObservableField reactionsCount = null;
        boolean booleanGetBooleanReactionsCountIntegerValue = false;
        LinkableCustomTextView.OnLinkClickListener messageTextSetLinkClickListenerCallback55chatMessageVMOnLinkClickListener = null;
        boolean chatMessageVMShowProfilePic = false;

        // 0x1fd is the union of the value-reading masks below; when none of its bits is set, only
        // the click-listener block and the child bindings can do work.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Message, sender, parent reply model and listeners are re-read only when the view
            // model was replaced or on a full rebind. Each read is guarded, so a null view model,
            // message or sender leaves the matching value null.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (chatMessageVM != null) {
                        // read chatMessageVM.tagID
                        chatMessageVMTagID = chatMessageVM.getTagID();
                        // read chatMessageVM.iMessage
                        chatMessageVMIMessage = chatMessageVM.getIMessage();
                        // read chatMessageVM.parentMessageVM
                        chatMessageVMGetParentMessageVM = chatMessageVM.getParentMessageVM();
                        // read chatMessageVM.viewLongPressListener
                        chatMessageVMViewLongPressListener = chatMessageVM.getViewLongPressListener();
                        // read ChatMessageVM::getOnLinkClickListener
                        messageTextSetLinkClickListenerCallback55chatMessageVMOnLinkClickListener = chatMessageVM.getOnLinkClickListener();
                    }


                    if (chatMessageVMIMessage != null) {
                        // read chatMessage.sender
                        chatModel = chatMessageVMIMessage.getSender();
                        // read chatMessage.message
                        chatModelMessage = chatMessageVMIMessage.getMessage();
                        // read chatMessage.readableTimestamp
                        chatModelReadableTimestamp = chatMessageVMIMessage.getReadableTimestamp();
                        // read chatMessage.senderName
                        chatModelSenderName = chatMessageVMIMessage.getSenderName();
                    }


                    if (chatModel != null) {
                        // read chatMessage.sender.profilePicUrl
                        chatModelProfilePicUrl = chatModel.getProfilePicUrl();
                    }
            }
            // Highlight inputs are re-read on a view model change, on property 48, or when the
            // highlight ObservableBoolean toggles.
            if ((dirtyFlags & 0x125L) != 0) {

                    if (chatMessageVM != null) {
                        // read chatMessageVM.isMessageHighLightNeeded
                        chatMessageVMMessageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                        // read chatMessageVM.animatorListener
                        chatMessageVMAnimatorListener = chatMessageVM.getAnimatorListener();
                        // read chatMessageVM.messageHighlight
                        chatMessageVMMessageHighlight = chatMessageVM.isMessageHighlight();
                        // read chatMessageVM.hightlightDrawble
                        chatMessageVMHightlightDrawble = chatMessageVM.getHightlightDrawble();
                        // read chatMessageVM.messageHighlightDuration
                        chatMessageVMMessageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                    }
                    // Re-registering under id 2 follows whichever ObservableBoolean the current
                    // view model returns; a null one is unregistered and the highlighted state
                    // stays false.
                    updateRegistration(2, chatMessageVMMessageHighlight);


                    if (chatMessageVMMessageHighlight != null) {
                        // read chatMessageVM.messageHighlight.get()
                        booleanGetBooleanHighlighted = chatMessageVMMessageHighlight.get();
                    }
            }
            // The team-name flag depends only on the view model and property 77.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (chatMessageVM != null) {
                        // read chatMessageVM.showUserTeamName
                        chatMessageVMShowUserTeamName = chatMessageVM.getShowUserTeamName();
                    }
            }
            // Driven by the view model and property 73. INVISIBLE rather than GONE keeps the
            // avatar's space in the layout when the picture is hidden.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (chatMessageVM != null) {
                        // read chatMessageVM.showProfilePic
                        chatMessageVMShowProfilePic = chatMessageVM.getShowProfilePic();
                    }
                // Bits 0x1000 and 0x800 are set only on the local copy, recording which branch of
                // showProfilePic was taken.
                if((dirtyFlags & 0x141L) != 0) {
                    if(chatMessageVMShowProfilePic) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read chatMessageVM.showProfilePic ? View.VISIBLE : View.INVISIBLE
                    profilePicVisibility = ((chatMessageVMShowProfilePic) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x119L) != 0) {

                    if (chatMessageVM != null) {
                        // read chatMessageVM.reactions
                        chatMessageVMGetReactions = chatMessageVM.getReactions();
                    }
                    // The reactions object is watched under id 4 and its count field under id 3,
                    // so either a new count field or a new value inside it triggers a rebind.
                    updateRegistration(4, chatMessageVMGetReactions);


                    if (chatMessageVMGetReactions != null) {
                        // read chatMessageVM.reactions.count
                        reactionsCount = chatMessageVMGetReactions.getCount();
                    }
                    updateRegistration(3, reactionsCount);


                    // read chatMessageVM.reactions.count.get() > 0
                    booleanGetBooleanReactionsCountIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox((reactionsCount != null ? (Integer) reactionsCount.get() : null)) > 0;
                // safeUnbox turns a null count into 0, so a missing reactions object, a missing
                // count field or a zero count all read as no reactions. For example, a count of 3
                // gives true and selects the first dimension; a null count gives false and selects
                // the second.
                if((dirtyFlags & 0x119L) != 0) {
                    if(booleanGetBooleanReactionsCountIntegerValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // Chooses the bottom padding of the message frame by whether any reactions
                    // exist; the value is applied in the 0x119 block below.
                    androidMboundView1DimenReactionPic = mboundView1.getResources().getDimension((booleanGetBooleanReactionsCountIntegerValue ? 2131165390 : 2131165382));
            }
        }

        // Each apply block uses the same mask as its read block, so a view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x101L) != 0) {

            this.chatParentMessageBinding.setParentMessageVM(chatMessageVMGetParentMessageVM);
            ImageBindingAdapter.loadImage(this.avatarImage, chatModelProfilePicUrl,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile)
            , false, null, null, null);
            ChatBindingAdapter.setLongPressListener(this.mboundView0, chatMessageVMViewLongPressListener);
            ChatBindingAdapter.setMessageTag(this.mboundView0, chatMessageVM, Integer.valueOf(chatMessageVMTagID));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, chatModelMessage);
            LinkBindingAdapter.setLinkClickListener(this.messageText, messageTextSetLinkClickListenerCallback55chatMessageVMOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, chatModelReadableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, chatModelSenderName);
        }
        // The listener reads the view model at click time, so it needs attaching only on a full
        // rebind and not on each view model change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.avatarImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.avatarImage.setVisibility(profilePicVisibility);
        }
        if ((dirtyFlags & 0x125L) != 0) {

            // All highlight inputs go into one adapter call, so a change to any one of them
            // reapplies the whole highlight.
            ChatBindingAdapter.setHighlight(this.mboundView0,getColorFromResource(this.mboundView0, 2131099686),getColorFromResource(this.mboundView0, 2131100830),chatMessageVMMessageHighlightDuration,chatMessageVMMessageHighLightNeeded,chatMessageVMAnimatorListener,booleanGetBooleanHighlighted,Integer.valueOf(chatMessageVMHightlightDrawble));
        }
        if ((dirtyFlags & 0x119L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, androidMboundView1DimenReactionPic);
        }
        // This mask leaves out the count bit 0x8, so the child binding receives a new reactions
        // object only when the view model or the reactions object changes.
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView3.setReactions(chatMessageVMGetReactions);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ChatBindingAdapter.setShowTeamName(this.senderNameText, Boolean.valueOf(chatMessageVMShowUserTeamName));
        }
        // Child bindings run their pending work after this pass, so they see the models just set
        // on them.
        executeBindingsOn(this.chatParentMessageBinding);
        executeBindingsOn(this.mboundView3);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ChatMessageVM chatMessageVM = this.chatMessageVM;

        // A click does nothing unless the view model, its message handler and its message are all
        // non-null; otherwise the message's sender id and sender team name go to
        // onUserProfileRequested.
        if (chatMessageVM != null) {
            // read chatMessageVM.messageHandler
            IMessageHandler chatMessageVMMessageHandler = chatMessageVM.getMessageHandler();

            if (chatMessageVMMessageHandler != null) {
                // read ChatMessageVM::getIMessage
                IMessage chatMessageVMGetIMessage = chatMessageVM.getIMessage();

                if (chatMessageVMGetIMessage != null) {
                    // read ChatMessageVM::getIMessage.senderId
                    String chatMessageVMGetIMessageSenderId = chatMessageVMGetIMessage.getSenderId();
                    // read ChatMessageVM::getIMessage.senderTeamName
                    String chatMessageVMGetIMessageSenderTeamName = chatMessageVMGetIMessage.getSenderTeamName();

                    chatMessageVMMessageHandler.onUserProfileRequested(chatMessageVMGetIMessageSenderId, chatMessageVMGetIMessageSenderTeamName);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
