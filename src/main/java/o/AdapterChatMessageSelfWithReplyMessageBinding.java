package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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

import common.ChatReactionsBinding;

/**
 * The user's own reply in a chat window (layout chat_reply_self_message, which BaseChatWindowVM
 * picks for a message with a parent): the replied-to message (an included
 * layout_reply_parent_message_self_message_view), the text and its time in the bubble, then the
 * reactions. Its variable (6) is the message's ChatMessageVM. Dirty bits: 1 vm, 2 highlight flag,
 * 4 reactions, 8 vm property 48, 16 a full rebind.
 */
public class AdapterChatMessageSelfWithReplyMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 0 the root, 1 the bubble, 2 the text, 3 the time; the root includes the reactions
        // (slot 5), the bubble the replied-to message (slot 4).
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{5}, new int[]{2131558779});
        sIncludes.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new int[]{4}, new int[]{2131558813});
    }

    public final ReplyPreviewBinding replyParentMessageBinding;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    @Bindable
    protected ChatMessageVM vm;

    private final LinearLayout rootLayout;
    private final ChatReactionsBinding reactionsBinding;
    private long dirtyFlags = -1;

    public AdapterChatMessageSelfWithReplyMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterChatMessageSelfWithReplyMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 the vm, 1 its highlight flag, 2 its reactions.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((View) bindings[1]).setTag(null);
        this.messageText = (LinkableCustomTextView) bindings[2];
        this.messageText.setTag(null);
        this.timestampText = (CustomTextView) bindings[3];
        this.timestampText.setTag(null);
        this.replyParentMessageBinding = (ReplyPreviewBinding) bindings[4];
        setContainedBinding(this.replyParentMessageBinding);
        this.reactionsBinding = (ChatReactionsBinding) bindings[5];
        setContainedBinding(this.reactionsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.replyParentMessageBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.replyParentMessageBinding.hasPendingBindings() || this.reactionsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        setVm((ChatMessageVM) variable);
        return true;
    }

    public void setVm(ChatMessageVM vm) {
        updateRegistration(0, vm);
        this.vm = vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ChatMessageVM getVm() {
        return vm;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyParentMessageBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long bit;
        if (localFieldId == 0 && fieldId == 0) {
            bit = 1;
        } else if (localFieldId == 0 && fieldId == 48) {
            bit = 8;
        } else if (localFieldId == 1 && fieldId == 0) {
            bit = 2;
        } else if (localFieldId == 2 && fieldId == 0) {
            bit = 4;
        } else {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM vm = this.vm;
        int tagId = 0;
        ReplyToMessageVM parentMessageVM = null;
        IMessageViewTouchListener longPressListener = null;
        LinkableCustomTextView.OnLinkClickListener linkClickListener = null;
        String message = null;
        String readableTimestamp = null;
        boolean highlightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        int highlightDrawable = 0;
        long highlightDuration = 0;
        boolean highlighted = false;
        ChatReactionsVM reactions = null;
        // 17: the vm or a full rebind; the text, time, listeners and the replied-to message.
        if ((dirtyFlags & 17) != 0 && vm != null) {
            tagId = vm.getTagID();
            parentMessageVM = vm.getParentMessageVM();
            longPressListener = vm.getViewLongPressListener();
            linkClickListener = vm.getOnLinkClickListener();
            IMessage iMessage = vm.getIMessage();
            if (iMessage != null) {
                message = iMessage.getMessage();
                readableTimestamp = iMessage.getReadableTimestamp();
            }
        }
        // 27: also the highlight flag and vm property 48.
        if ((dirtyFlags & 27) != 0) {
            ObservableBoolean messageHighlight = null;
            if (vm != null) {
                highlightNeeded = vm.isMessageHighLightNeeded();
                animatorListener = vm.getAnimatorListener();
                messageHighlight = vm.isMessageHighlight();
                highlightDrawable = vm.getHightlightDrawble();
                highlightDuration = vm.getMessageHighlightDuration();
            }
            updateRegistration(1, messageHighlight);
            highlighted = messageHighlight != null && messageHighlight.get();
        }
        // 21: also the reactions.
        if ((dirtyFlags & 21) != 0) {
            if (vm != null) {
                reactions = vm.getReactions();
            }
            updateRegistration(2, reactions);
        }
        if ((dirtyFlags & 17) != 0) {
            BindingAdaptersKt.setChatMessageTouchListener(this.rootLayout, longPressListener);
            BindingAdaptersKt.setTag(this.rootLayout, vm, Integer.valueOf(tagId));
            this.replyParentMessageBinding.setViewModel(parentMessageVM);
            TextViewBindingAdapter.setText(this.messageText, message);
            LinkBindingAdapter.bindUrlLinkClickListener(this.messageText, linkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
        }
        if ((dirtyFlags & 27) != 0) {
            BindingAdaptersKt.setColorAnimation(this.rootLayout,
                    getColorFromResource(this.rootLayout, 2131099686),
                    getColorFromResource(this.rootLayout, 2131100830),
                    highlightDuration, highlightNeeded, animatorListener, highlighted,
                    Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 21) != 0) {
            this.reactionsBinding.setViewModel(reactions);
        }
        executeBindingsOn(this.replyParentMessageBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
