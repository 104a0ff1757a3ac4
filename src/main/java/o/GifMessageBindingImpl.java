/*
 * Binds a ChatMessageVM to a GIF chat message row: an included GIF player, an included reactions
 * strip, a text view holding the message's readable timestamp, a long-press listener and a
 * highlight color animation on the container layout. Observable slots set bits in dirtyFlags
 * through onFieldChange. executeBindings takes those bits and reruns only the matching groups,
 * then runs both included bindings. Bit 16 from invalidateAll is in every mask, so the first pass
 * writes everything.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import common.GifMediaVM;

public class GifMessageBindingImpl extends GifMessageBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewIds = null;
    /**
     * Bits in dirtyFlags: 1 is the highlight ObservableBoolean, 2 a view model replaced or changed
     * as a whole, 4 the reactions object, 8 view model property 48, and 16 a full rebind.
     */
    private long dirtyFlags;
    private final LinearLayout containerLayout;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final LayoutGifPlayerBinding gifPlayerBinding;
    private final D11TextView messageTextView;

    static {
        // The root view, slot 0, contains the reactions layout bound at slot 4. The view at slot 1
        // contains the GIF player layout bound at slot 3.
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{2131558779});
        includedLayouts.setIncludes(1, new String[]{"layout_gif_player"}, new int[]{3}, new int[]{2131558796});
    }

    public GifMessageBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, GifMessageBindingImpl.mapBindings(component, view, 5, includedLayouts, viewIds));
    }

    private GifMessageBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Three observable slots: 0 is the highlight observable, 1 the view model and 2 the
        // reactions object, as registered by setViewModel and executeBindings.
        super(component, view, 3);
        this.dirtyFlags = -1;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[4];
        this.setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[1]).setTag(null);
        this.gifPlayerBinding = (LayoutGifPlayerBinding) bindings[3];
        this.setContainedBinding(this.gifPlayerBinding);
        this.messageTextView = (D11TextView) bindings[2];
        this.messageTextView.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with bit 16 and schedules the first pass.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16;
        }

        this.gifPlayerBinding.invalidateAll();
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

        if(this.gifPlayerBinding.hasPendingBindings()) {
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
     * Registers the view model in slot 1, so whole-model changes arrive with field id 0 and
     * property 48 arrives on its own. Sets bit 2, which masks 18, 27 and 22 all contain.
     */
    public void setViewModel(ChatMessageVM chatMessageVM) {
        this.updateRegistration(1, chatMessageVM);
        this.vm = chatMessageVM;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.gifPlayerBinding.setLifecycleOwner(owner);
        this.reactionsBinding.setLifecycleOwner(owner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onMessageChanged(fieldId);
            }
            case 1: {
                return this.onHighlightChanged(fieldId);
            }
            case 2: {
                return this.onReactionsChanged(fieldId);
            }
        }

        return false;
    }

    /**
     * Slot 0 holds the highlight observable. A toggle sets bit 1, found only in mask 27, so just
     * the color animation reruns.
     */
    private boolean onMessageChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 1 holds the view model. Field id 0 sets bit 2, and property 48 sets bit 8, which only
     * mask 27 contains.
     */
    private boolean onHighlightChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            return true;
        }
        else if(fieldId == 48) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 2 holds the reactions object; bit 4 appears only in mask 22.
     */
    private boolean onReactionsChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Copied and cleared under the lock, so changes during this pass set fresh bits for
            // the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChatMessageVM chatMessageVM = this.vm;
        int tagID = 0;
        int hightlightDrawble = 0;
        GifMediaVM gifMediaVM = null;
        String readableTimestamp = null;
        ChatReactionsVM reactions = null;
        IMessageViewTouchListener viewLongPressListener = null;
        boolean messageHighLightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean highlighted = false;
        // Each mask selects the dirty bits that the bindings below depend on.
        if((flags & 31) != 0) {
            // 18 = 16 + 2, so these values are reread only on a view model change or a full
            // rebind. With a null view model they stay null or 0.
            if((flags & 18) != 0) {
                IMessage iMessage = null;
                if(chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    gifMediaVM = chatMessageVM.getGifMediaVM();
                }

                if(iMessage != null) {
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
            }

            // 27 = 16 + 8 + 2 + 1, so a highlight toggle or property 48 rereads the highlight
            // inputs.
            if((flags & 27) != 0) {
                androidx.databinding.ObservableBoolean messageHighlight = null;
                if(chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    animatorListener = chatMessageVM.getAnimatorListener();
                }

                // Points slot 0 at whichever ObservableBoolean the view model now returns; null
                // clears it and highlighted stays false.
                this.updateRegistration(0, messageHighlight);

                if(messageHighlight != null) {
                    highlighted = messageHighlight.get();
                }
            }

            // 22 = 16 + 4 + 2, so a new reactions object or view model rereads the reactions.
            if((flags & 22) != 0) {
                if(chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                }

                this.updateRegistration(2, reactions);
            }
        }

        if((flags & 18) != 0) {
            BindingAdaptersKt.setChatMessageTouchListener(this.containerLayout, viewLongPressListener);
            BindingAdaptersKt.setTag(this.containerLayout, chatMessageVM, Integer.valueOf(tagID));
            this.gifPlayerBinding.setGifMediaVM(gifMediaVM);
            // The message's readable timestamp is written into messageTextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, readableTimestamp);
        }

        if((flags & 27) != 0) {
            LinearLayout layout = this.containerLayout;
            // Uses the same two color resources and fixed 5000L duration as the contest row.
            BindingAdaptersKt.setColorAnimation(layout, this.getColorFromResource(layout, 2131099686), this.getColorFromResource(this.containerLayout, 2131100830), 5000L, messageHighLightNeeded, animatorListener, highlighted, Integer.valueOf(hightlightDrawble));
        }

        if((flags & 22) != 0) {
            this.reactionsBinding.setVm(reactions);
        }

        // Included bindings run last, after their variables are set above.
        this.executeBindingsOn(this.gifPlayerBinding);
        this.executeBindingsOn(this.reactionsBinding);
    }
}
