/*
 * Binds a ChatMessageVM to a contest chat message row: sender avatar and name, readable timestamp,
 * an included contest card, an included reactions strip, and a highlight color animation on the
 * message layout. Observable sources are registered through updateRegistration, and their change
 * callbacks set bits in dirtyFlags. executeBindings takes and clears those bits, reruns only the
 * view updates whose mask overlaps them, then runs the two included bindings. invalidateAll sets
 * bit 128, which every mask contains, so the first pass after construction writes every view. A
 * tap on the avatar is routed back to the view model's message handler.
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
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ContestMessageBinding extends ContestMessageBaseBinding implements ClickCallback.Listener {
    /**
     * Nine binding slots, matching the 9 passed to mapBindings; the static block records which
     * slots hold included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    /**
     * No view here is found by plain ID alone, so mapBindings receives null for this map.
     */
    private static final SparseIntArray viewIds = null;
    private final FrameLayout bubbleContainer;
    /**
     * Bits in dirtyFlags: 1 is a view model replaced or changed as a whole, 2 the highlight
     * observable, 4 the reaction count, 8 the reactions object, 0x10, 0x20 and 0x40 view model
     * properties 48, 73 and 77, and 128 a full rebind.
     */
    private long dirtyFlags;
    private final LinearLayout messageLayout;
    private final View.OnClickListener profileClickListener;
    private final common.ChatReactionsBinding reactionsBinding;
    private final ChatDynamicContestCardBinding dynamicContestCardBinding;
    private final CustomTextView readableTimestampTextView;

    static {
        // The view at slot 3 contains the reactions layout, whose binding lands in slot 8. The
        // view at slot 5 contains the contest card layout, bound at slot 7. The int arrays give
        // the target slot and the layout resource ID.
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558779});
        includedLayouts.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{7}, new int[]{2131558770});
    }

    public ContestMessageBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings walks the inflated view tree and returns its views and included bindings as
        // an array indexed by slot; the private constructor pulls each one out by index.
        this(component, view, ContestMessageBinding.mapBindings(component, view, 9, ContestMessageBinding.includedLayouts, ContestMessageBinding.viewIds));
    }

    private ContestMessageBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 5, 2 and 4 become the base class's content layout, profile image and sender name
        // view. The 4 is the number of observable local fields, ids 0 to 3, that
        // updateRegistration uses.
        super(dataBindingComponent, view, 4, (LinearLayout) bindings[5], (CircularImageView) bindings[2], (CustomTextView) bindings[4]);
        // Overwritten by invalidateAll at the end of the constructor, which sets the full-rebind
        // bit instead.
        this.dirtyFlags = -1;
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.contentLayout.setTag(null);
        this.profileImage.setTag(null);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.bubbleContainer = (FrameLayout) bindings[1];
        this.bubbleContainer.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.reactionsBinding = (common.ChatReactionsBinding) bindings[8];
        // Marks the included binding as a child of this one.
        this.setContainedBinding(this.reactionsBinding);
        this.dynamicContestCardBinding = (ChatDynamicContestCardBinding) bindings[7];
        this.setContainedBinding(this.dynamicContestCardBinding);
        this.readableTimestampTextView = (CustomTextView) bindings[6];
        this.readableTimestampTextView.setTag(null);
        this.senderNameTextView.setTag(null);
        this.setRootTag(view);
        // Source id 1 reaches onCallbackClick, which does not read it because this binding has
        // only this one callback.
        this.profileClickListener = new ClickCallback(this, 1);
        // Runs last so that every field is assigned before the first rebind is requested.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 128;
        }

        this.dynamicContestCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        if(this.dynamicContestCardBinding.hasPendingBindings()) {
            return true;
        }
        else if(this.reactionsBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if(6 == variableId) {
            this.setViewModel(((ChatMessageVM)variable));
            return true;
        }

        return false;
    }

    /**
     * Points observable slot 0 at the new instance so its property changes reach onFieldChange,
     * sets bit 1, notifies property 6 and schedules a rebind. With null, the next pass writes
     * defaults: null texts, an invisible avatar and the no-reactions padding.
     */
    public void setViewModel(ChatMessageVM chatMessageVM) {
        this.updateRegistration(0, chatMessageVM);
        this.vm = chatMessageVM;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.dynamicContestCardBinding.setLifecycleOwner(owner);
        this.reactionsBinding.setLifecycleOwner(owner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onMessageChanged(fieldId);
            }
            case 1: {
                return this.onSenderChanged(fieldId);
            }
            case 2: {
                return this.onCountChanged(fieldId);
            }
            case 3: {
                return this.onReactionsChanged(fieldId);
            }
        }

        return false;
    }

    /**
     * Field id 0 means the whole view model changed. Ids 48, 73 and 77 are single properties
     * mapped to bits 0x10, 0x20 and 0x40, so only the bindings that read them rerun. Any other id
     * returns false and causes no rebind.
     */
    private boolean onMessageChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }
        else if(fieldId == 48) {
            synchronized(this) {
                this.dirtyFlags |= 0x10;
            }

            return true;
        }
        else if(fieldId == 73) {
            synchronized(this) {
                this.dirtyFlags |= 0x20;
            }

            return true;
        }
        else if(fieldId == 77) {
            synchronized(this) {
                this.dirtyFlags |= 0x40;
            }

            return true;
        }

        return false;
    }

    /**
     * Handles slot 1, the highlight ObservableBoolean. A toggle sets bit 2; of the write masks
     * only 147 contains it, so just the color animation rebinds.
     */
    private boolean onSenderChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    /**
     * Handles slot 2, the reaction count. Bit 4 appears only in mask 141, so a new count updates
     * the bubble padding.
     */
    private boolean onCountChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    /**
     * Handles slot 3, the reactions object. Bit 8 appears in masks 141 and 137, so it updates the
     * padding and the reactions child.
     */
    private boolean onReactionsChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }

            return true;
        }

        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets new bits and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChatMessageVM chatMessageVM = this.vm;
        int tagID = 0;
        float bottomPadding = 0f;
        DynamicChatContestCardVM chatDynamicContestCard = null;
        int profileVisibility = 0;
        String senderName = null;
        IMessageViewTouchListener viewLongPressListener = null;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewAttachedCallbackFun = null;
        ChatReactionsVM reactions = null;
        String readableTimestamp = null;
        boolean highlighted = false;
        Animator.AnimatorListener animatorListener = null;
        int hightlightDrawble = 0;
        boolean showUserTeamName = false;
        boolean messageHighLightNeeded = false;
        String profilePicUrl = null;
        // Each mask selects the dirty bits that the bindings below depend on.
        if((flags & 255) != 0) {
            // 129 is bit 1 plus bit 128, so these values are reread only on a view model change or
            // a full rebind.
            if((flags & 129) != 0) {
                IMessage iMessage = null;
                if(chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    chatDynamicContestCard = chatMessageVM.getChatDynamicContestCard();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    viewAttachedCallbackFun = chatMessageVM.getViewAttachedCallbackFun();
                }

                IChatUser sender = null;
                // A null view model leaves iMessage null, so the name, timestamp and avatar URL
                // stay null.
                if(iMessage != null) {
                    sender = iMessage.getSender();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                }

                if(sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                }
            }

            // 147 = 128 + 0x10 + 2 + 1, so property 48 or a highlight toggle rereads these inputs.
            if((flags & 147) != 0) {
                androidx.databinding.ObservableBoolean messageHighlight = null;
                if(chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                }

                // Re-registers slot 1 on the current ObservableBoolean each pass, so a new
                // instance from the view model is watched and the old one dropped; null clears the
                // slot.
                this.updateRegistration(1, messageHighlight);

                if(messageHighlight != null) {
                    highlighted = messageHighlight.get();
                }
            }

            // 193 = 128 + 0x40 + 1, so only property 77, a view model change or a full rebind
            // rereads this flag.
            showUserTeamName = (flags & 193) != 0 && chatMessageVM != null ? chatMessageVM.getShowUserTeamName() : false;

            // 161 = 128 + 0x20 + 1, tying avatar visibility to property 73.
            if((flags & 161) != 0) {
                boolean showProfilePic = false;
                if(chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                }

                if((flags & 161) != 0) {
                    flags |= showProfilePic ? 2048 : 1024;
                }

                // INVISIBLE rather than GONE keeps the avatar's space in the layout when the
                // picture is hidden.
                profileVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            }

            // 141 = 128 + 8 + 4 + 1, so a new reactions object or a new count rereads this block.
            if((flags & 141) != 0) {
                if(chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                }

                // The reactions object and its count use separate slots, 3 and 2, so either a new
                // object or a new count triggers this block.
                this.updateRegistration(3, reactions);

                androidx.databinding.ObservableField count = null;
                if(reactions != null) {
                    count = reactions.getCount();
                }

                this.updateRegistration(2, count);
                // safeUnbox turns a null count into 0, so a missing reactions object or count
                // means no reactions. For example, a count of 3 gives true, and a count of 0 or
                // null gives false.
                boolean hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0;

                if((flags & 141) != 0) {
                    flags |= hasReactions ? 512 : 256;
                }

                // The two dimension resources give the bubble's bottom padding with and without
                // reactions.
                bottomPadding = this.bubbleContainer.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
            }
        }

        // The click listener never changes, so it is attached only on a full rebind.
        if((flags & 128) != 0) {
            this.profileImage.setOnClickListener(this.profileClickListener);
        }

        if((flags & 161) != 0) {
            this.profileImage.setVisibility(profileVisibility);
        }

        if((flags & 129) != 0) {
            // Loads profilePicUrl into the avatar, passing the default profile drawable in both
            // drawable slots.
            ImageLoader.loadImageWithTags(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageTouchListener(this.messageLayout, viewLongPressListener);
            BindingAdaptersKt.setTag(this.messageLayout, chatMessageVM, Integer.valueOf(tagID));
            BindingAdaptersKt.setOnAttachListener(this.messageLayout, viewAttachedCallbackFun, null);
            // The card and reactions children only receive their variables here; their own views
            // are written by executeBindingsOn at the end.
            this.dynamicContestCardBinding.setContestCard(chatDynamicContestCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readableTimestampTextView, readableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameTextView, senderName);
        }

        if((flags & 147) != 0) {
            LinearLayout layout = this.messageLayout;
            // Passes the two color resources, a fixed 5000L duration and the highlight state; this
            // runs on a highlight toggle as well as on a view model change.
            BindingAdaptersKt.setColorAnimation(layout, this.getColorFromResource(layout, 2131099686), this.getColorFromResource(this.messageLayout, 2131100830), 5000L, messageHighLightNeeded, animatorListener, highlighted, Integer.valueOf(hightlightDrawble));
        }

        if((flags & 141) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.bubbleContainer, bottomPadding);
        }

        if((flags & 137) != 0) {
            // 137 = 128 + 8 + 1, so a count change alone does not hand the child a new view model.
            this.reactionsBinding.setViewModel(reactions);
        }

        if((flags & 193) != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.senderNameTextView, Boolean.valueOf(showUserTeamName));
        }

        // Runs the included bindings after their variables were set above, so they are drawn in
        // the same pass.
        this.executeBindingsOn(this.dynamicContestCardBinding);
        this.executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        ChatMessageVM chatMessageVM = this.vm;
        if (chatMessageVM != null) {
            IMessageHandler chatMessageHandler = chatMessageVM.getMessageHandler();
            if (chatMessageHandler != null) {
                IMessage iMessage = chatMessageVM.getIMessage();
                if (iMessage != null) {
                    chatMessageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
