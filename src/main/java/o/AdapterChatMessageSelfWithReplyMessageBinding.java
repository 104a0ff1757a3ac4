/*
 * Binds the user's own chat message that answers an earlier one: its text with link taps, its
 * time, the row's long-press listener and tag, a highlight colour animation, and two included
 * bindings for the answered message and the reactions. A ChatMessageVM arrives through setVm or
 * setVariable(6), and observable changes to it, its highlight flag or its reactions set bits in
 * mDirtyFlags. executeBindings takes and clears those bits under a lock. It then rebuilds and
 * applies only the groups whose masks match, and finally runs both included bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public class AdapterChatMessageSelfWithReplyMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 32. Bits:
     * 1 the VM or its whole object, 2 the highlight flag, 4 the reactions, 8 local field 3, 16 VM
     * property 48, 32 a full rebind.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mBoundView0;
    private final common.ChatReactionsBinding reactionsBinding;
    public final LayoutReplyParentMessageSelfMessageViewBinding replyParentMessageBinding;
    public final LinkableCustomTextView mBoundView2;
    public final CustomTextView mBoundView3;
    @Bindable
    protected ChatMessageVM mVm;

    static {
        // Seven slots: 0 the row root, 1 the bubble, 2 the message text, 3 the time, 4 the reply
        // include, 5 the reactions include, 6 the bubble item container, which is found by id but
        // not kept as a field.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(7);
        includedLayouts = includedLayouts2;
        // The reactions layout is included under the root into slot 5, and the reply-parent layout
        // under the bubble (slot 1) into slot 4.
        includedLayouts2.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{5}, new int[]{2131558779});
        includedLayouts.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new int[]{4}, new int[]{2131558813});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
    }

    public AdapterChatMessageSelfWithReplyMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private AdapterChatMessageSelfWithReplyMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields, matching the registrations 0 to 3 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4);
        this.replyParentMessageBinding = (LayoutReplyParentMessageSelfMessageViewBinding) bindings[4];
        this.mBoundView2 = (LinkableCustomTextView) bindings[2];
        this.mBoundView3 = (CustomTextView) bindings[3];
        this.mBoundView0 = (LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.reactionsBinding = (common.ChatReactionsBinding) bindings[5];
        setContainedBinding(this.reactionsBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);
        setContainedBinding(this.replyParentMessageBinding);
        this.mBoundView2.setTag(null);
        this.mBoundView3.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, because it also invalidates both includes and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 32 alone is enough for a full rebind, because each group mask (33, 51, 37)
            // contains it.
            this.mDirtyFlags = 32L;
        }
        this.replyParentMessageBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while either include is pending, so flushing this binding also
        // flushes them.
        return this.replyParentMessageBinding.hasPendingBindings() || this.reactionsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 6, the message VM, is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (6 != variableId) {
            return false;
        }
        setVm((ChatMessageVM) variable);
        return true;
    }

    public void setVm(ChatMessageVM vm) {
        // Moves registration 0 onto the new VM, so that its notifications reach onChangeVm.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            // Bit 1 lies in all three masks (33, 51, 37), so a new VM rebuilds every group.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so any lifecycle-aware data they bind follows the row.
        this.replyParentMessageBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the change as
        // handled and leads to a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm(fieldId);
            case 1:
                return onChangeMessageHighlight(fieldId);
            case 2:
                return onChangeReactions(fieldId);
            case 3:
                return onChangeField3(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(int fieldId) {
        // Field id 0 means the whole VM changed, which marks everything. Property 48 sets only bit
        // 16. Bit 16 passes mask 51 but not 33 or 37, so only the highlight animation is
        // reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 48) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Slot 1 holds the VM's highlight ObservableBoolean, which executeBindings registers.
     */
    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeField3(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock means a change that arrives during this pass sets new bits
            // and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM vm = this.mVm;
        long durationTime;
        String message;
        ReplyToMessageVM parentMessageVM;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String readableTimeStamp;
        int messageTag;
        IMessageViewTouchListener onLongPressListener;
        boolean isHighLightNeeded;
        Animator.AnimatorListener animateListener;
        int drawableID;
        boolean isMessageHighlighted;
        ChatReactionsVM reactions;
        // 55 is the union of the three group masks; with none of them set, every value keeps its
        // default and only the includes are executed.
        if ((dirtyFlags & 55) != 0) {
            if ((dirtyFlags & 33) != 0) {
                IMessage iMessage;
                if (vm != null) {
                    messageTag = vm.getTagID();
                    parentMessageVM = vm.getParentMessageVM();
                    iMessage = vm.getIMessage();
                    onLongPressListener = vm.getViewLongPressListener();
                    onLinkClickListener = vm.getOnLinkClickListener();
                } else {
                    messageTag = 0;
                    parentMessageVM = null;
                    iMessage = null;
                    onLongPressListener = null;
                    onLinkClickListener = null;
                }
                if (iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimeStamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimeStamp = null;
                    message = null;
                }
            } else {
                messageTag = 0;
                parentMessageVM = null;
                onLongPressListener = null;
                onLinkClickListener = null;
                readableTimeStamp = null;
                message = null;
            }
            if ((dirtyFlags & 51) != 0) {
                ObservableBoolean messageHighlight;
                if (vm != null) {
                    isHighLightNeeded = vm.isMessageHighLightNeeded();
                    animateListener = vm.getAnimatorListener();
                    messageHighlight = vm.isMessageHighlight();
                    drawableID = vm.getHightlightDrawble();
                    durationTime = vm.getMessageHighlightDuration();
                } else {
                    durationTime = 0;
                    messageHighlight = null;
                    isHighLightNeeded = false;
                    animateListener = null;
                    drawableID = 0;
                }
                // The registration is re-pointed on every rebuild of this group, so only the
                // current VM's flag is watched, or none when the VM is null.
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    isMessageHighlighted = messageHighlight.get();
                } else {
                    isMessageHighlighted = false;
                }
            } else {
                durationTime = 0;
                drawableID = 0;
                isHighLightNeeded = false;
                animateListener = null;
                isMessageHighlighted = false;
            }
            if ((dirtyFlags & 37) != 0) {
                if (vm != null) {
                    reactions = vm.getReactions();
                } else {
                    reactions = null;
                }
                // Re-pointed like the highlight flag, so a reactions change sets bit 4 and rebinds
                // the reactions include.
                updateRegistration(2, reactions);
            } else {
                reactions = null;
            }
        } else {
            durationTime = 0;
            message = null;
            parentMessageVM = null;
            onLinkClickListener = null;
            readableTimeStamp = null;
            messageTag = 0;
            onLongPressListener = null;
            isHighLightNeeded = false;
            animateListener = null;
            drawableID = 0;
            isMessageHighlighted = false;
            reactions = null;
        }
        // The answered message's VM is handed to the reply include here, together with the
        // message's own text, time and listeners.
        if ((dirtyFlags & 33) != 0) {
            BindingAdaptersKt.setChatMessageTouchListener(this.mBoundView0, onLongPressListener);
            BindingAdaptersKt.setTag(this.mBoundView0, vm, Integer.valueOf(messageTag));
            this.replyParentMessageBinding.setViewModel(parentMessageVM);
            TextViewBindingAdapter.setText(this.mBoundView2, message);
            LinkBindingAdapter.bindUrlLinkClickListener(this.mBoundView2, onLinkClickListener);
            TextViewBindingAdapter.setText(this.mBoundView3, readableTimeStamp);
        }
        if ((51 & dirtyFlags) != 0) {
            LinearLayout linearLayout = this.mBoundView0;
            // Animates the root between two colour resources, using the VM's duration, need flag,
            // listener, current highlight state and drawable id.
            BindingAdaptersKt.setColorAnimation(linearLayout, getColorFromResource(linearLayout, 2131099686), getColorFromResource(this.mBoundView0, 2131100830), durationTime, isHighLightNeeded, animateListener, isMessageHighlighted, Integer.valueOf(drawableID));
        }
        if ((37 & dirtyFlags) != 0) {
            this.reactionsBinding.setViewModel(reactions);
        }
        // The includes run last, so within this same pass they bind the view models set above.
        executeBindingsOn(this.replyParentMessageBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
