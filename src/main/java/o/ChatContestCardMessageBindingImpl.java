/*
 * Binds a ChatMessageVM to a chat message row whose root holds an included contest card, a
 * timestamp text and an included reactions strip. Each source of change sets its own bit in
 * mDirtyFlags. Bit 1 is the highlight ObservableBoolean (registration 0), bit 2 is the VM itself
 * (registration 1), bit 4 is the reactions VM (registration 2), bit 8 is property 48 on the VM,
 * and bit 16 means everything. executeBindings takes those bits under the lock, reruns only the
 * blocks whose masks match, pushes values into the views and nested bindings, then runs the nested
 * bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

public class ChatContestCardMessageBindingImpl extends ChatContestCardMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final common.ChatReactionsBinding mboundView21;
    private final ChatDynamicContestCardBinding mboundView3;
    private final D11TextView mboundView4;
    private long mDirtyFlags;

    static {
        // Sized for five bound views; group 0 (the root) pulls the reactions layout into slot 4
        // and group 1 pulls the contest card layout into slot 3.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{2131558779});
        sIncludes.setIncludes(1, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{3}, new int[]{2131558770});
        // No views are looked up by id, so mapBindings finds views only through their binding tags
        // and the two includes.
        sViewsWithIds = null;
    }

    public ChatContestCardMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns one entry per binding slot, which
        // the private constructor casts by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ChatContestCardMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the number of observable registrations, local ids 0 to 2, that onFieldChange
        // dispatches on.
        super(dataBindingComponent, view, 3);
        // All bits set as a start; invalidateAll below replaces this with bit 16 and schedules the
        // first bind.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Clears the placeholder tag mapBindings used to find this view.
        linearLayout.setTag(null);
        this.mboundView21 = (common.ChatReactionsBinding) objArr[4];
        // Ties the included binding to this one so it is treated as part of this binding's
        // hierarchy.
        setContainedBinding(this.mboundView21);
        ((LinearLayout) objArr[1]).setTag(null);
        this.mboundView3 = (ChatDynamicContestCardBinding) objArr[3];
        setContainedBinding(this.mboundView3);
        D11TextView d11TextView = (D11TextView) objArr[2];
        this.mboundView4 = d11TextView;
        d11TextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings (31, 18, 27 and 22), so the next
            // pass recomputes every block.
            this.mDirtyFlags = 16;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        this.mboundView3.invalidateAll();
        this.mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts even when this binding's own flags are
        // clear.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6, the same id notifyPropertyChanged uses in setMessageVm, is accepted;
        // any other id returns false and changes nothing.
        if (6 != i) {
            return false;
        }
        setMessageVm((ChatMessageVM) obj);
        return true;
    }

    public void setMessageVm(ChatMessageVM chatMessageVM) {
        // Registration slot 1 watches the VM itself, so its property changes reach onFieldChange
        // with i == 1; passing null drops the old listener.
        updateRegistration(1, chatMessageVM);
        messageVm = chatMessageVM;
        synchronized (this) {
            // Bit 2 is in masks 18, 27 and 22, so a new VM refreshes the touch, tag and text
            // values, the highlight and the reactions.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onFieldZeroChanged(i2);
        }
        if (i == 1) {
            return onFieldOneChanged(i2);
        }
        if (i != 2) {
            return false;
        }
        return onFieldTwoChanged(i2);
    }

    private boolean onFieldZeroChanged(int i) {
        // Only a whole-object change (property id 0) marks the highlight dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFieldOneChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i != 48) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onFieldTwoChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = messageVm;
        int tagId = 0;
        int highlightDrawable = 0;
        DynamicChatContestCardVM chatDynamicContestCard = null;
        String readableTimestamp = null;
        IMessageViewTouchListener viewLongPressListener = null;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewAttachedCallbackFun = null;
        ChatReactionsVM reactions = null;
        Animator.AnimatorListener animatorListener = null;
        boolean messageHighLightNeeded = false;
        boolean messageHighlighted = false;
        // 31 covers all five bits; with no bits set, only the included bindings are executed.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 18) != 0) {
                IMessage iMessage = null;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    chatDynamicContestCard = chatMessageVM.getChatDynamicContestCard();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    viewAttachedCallbackFun = chatMessageVM.getViewAttachedCallbackFun();
                }
                // A null VM or message leaves the timestamp null, which clears the text view.
                readableTimestamp = iMessage != null ? iMessage.getReadableTimestamp() : null;
            }
            if ((dirtyFlags & 27) != 0) {
                ObservableBoolean messageHighlight = null;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    animatorListener = chatMessageVM.getAnimatorListener();
                }
                // The highlight observable is re-registered on every pass through this block, so
                // slot 0 always follows the current VM's object; a null VM unregisters it.
                updateRegistration(0, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
            }
            if ((dirtyFlags & 22) != 0) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                }
                // Slot 2 follows the current reactions VM, so its changes set bit 4 and rebind
                // only the reactions strip.
                updateRegistration(2, reactions);
            }
        }
        if ((dirtyFlags & 18) != 0) {
            BindingAdaptersKt.setChatMessageTouchListener(this.mboundView0, viewLongPressListener);
            BindingAdaptersKt.setTag(this.mboundView0, chatMessageVM, Integer.valueOf(tagId));
            BindingAdaptersKt.setOnAttachListener(this.mboundView0, viewAttachedCallbackFun, null);
            this.mboundView3.setContestCard(chatDynamicContestCard);
            TextViewBindingAdapter.setText(this.mboundView4, readableTimestamp);
        }
        if ((dirtyFlags & 27) != 0) {
            LinearLayout root = this.mboundView0;
            // Animates the root between two colour resources over 5000 ms; the need flag,
            // listener, current highlight state and drawable decide what the adapter does.
            BindingAdaptersKt.setColorAnimation(root, getColorFromResource(root, 2131099686),
                    getColorFromResource(this.mboundView0, 2131100830), 5000L, messageHighLightNeeded,
                    animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 22) != 0) {
            this.mboundView21.setViewModel(reactions);
        }
        // The included bindings run after their variables are set above, so they bind the new
        // values in the same pass.
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.mboundView21);
    }
}
