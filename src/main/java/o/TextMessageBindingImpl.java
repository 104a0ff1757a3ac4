/*
 * Binds a ChatMessageVM to a text chat message row: message text with link clicks, readable
 * timestamp, an included URL preview, an included reactions strip, a long-press listener, and a
 * highlight color animation whose duration comes from the view model. Observable slots set bits in
 * dirtyFlags through onFieldChange. executeBindings takes the bits, reruns the matching groups,
 * then runs both included bindings. invalidateAll sets bit 32, which every mask in executeBindings
 * contains, so the first pass writes all views.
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
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public class TextMessageBindingImpl extends TextMessageBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    /**
     * Bits in dirtyFlags: 1 is a view model replaced or changed as a whole, 0x10 view model
     * property 48, 2 observable slot 1, 4 the highlight ObservableBoolean, 8 the reactions object,
     * and 32 a full rebind.
     */
    private long dirtyFlags;
    private final LinearLayout messageLayout;
    /**
     * Holds the included reactions binding from slot 5; executeBindings passes it the reactions
     * view model.
     */
    private final LayoutChatMessageReactionsBinding urlPreviewBinding;

    static {
        // Seven binding slots. The root, slot 0, contains the reactions layout bound at slot 5;
        // the view at slot 1 contains the URL preview layout bound at slot 4.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{5}, new int[]{2131558779});
        includedLayouts.setIncludes(1, new String[]{"layout_url_preview_chat_message_self"}, new int[]{4}, new int[]{2131558827});
        viewIds = new SparseIntArray();
        // This view is found by its ID rather than a binding tag and placed in slot 6.
        viewIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
    }

    public TextMessageBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, TextMessageBindingImpl.mapBindings(component, view, 7, TextMessageBindingImpl.includedLayouts, TextMessageBindingImpl.viewIds));
    }

    private TextMessageBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slots 2, 3 and 4 become the base class's message view, timestamp view and link preview
        // binding; four observable slots are declared.
        super(component, view, 4, (LinkableCustomTextView) bindings[2], (CustomTextView) bindings[3], (LayoutUrlPreviewChatMessageSelfBinding) bindings[4]);
        this.dirtyFlags = -1;
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.urlPreviewBinding = (LayoutChatMessageReactionsBinding) bindings[5];
        this.setContainedBinding(this.urlPreviewBinding);
        ((LinearLayout) bindings[1]).setTag(null);
        this.messageTextView.setTag(null);
        this.timestampTextView.setTag(null);
        // Marks the preview binding as a child, so it is invalidated, given a lifecycle owner and
        // executed along with this binding.
        this.setContainedBinding(this.linkPreviewBinding);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32;
        }

        this.linkPreviewBinding.invalidateAll();
        this.urlPreviewBinding.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        if(this.linkPreviewBinding.hasPendingBindings()) {
            return true;
        }
        else if(this.urlPreviewBinding.hasPendingBindings()) {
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
     * Slot 0 follows the new view model, so its changes reach onMessageChanged. Bit 1 is in all
     * three write masks, so every group reruns. With null, texts are cleared, listeners are passed
     * null and the highlight duration is 0.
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
        this.linkPreviewBinding.setLifecycleOwner(owner);
        this.urlPreviewBinding.setLifecycleOwner(owner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onMessageChanged(fieldId);
            }
            case 1: {
                return this.onUrlPreviewChanged(fieldId);
            }
            case 2: {
                return this.onHighlightChanged(fieldId);
            }
            case 3: {
                return this.onReactionsChanged(fieldId);
            }
        }

        return false;
    }

    /**
     * Field id 0 means the whole view model changed. Property 48 sets 0x10, found only in mask 53,
     * so just the color animation reruns.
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

        return false;
    }

    private boolean onUrlPreviewChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 2, registered in executeBindings to the highlight ObservableBoolean; bit 4 appears only
     * in mask 53.
     */
    private boolean onHighlightChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 3, the reactions object; bit 8 appears only in mask 41.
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
            // Copied and cleared under the lock, so changes made during the pass set fresh bits.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChatMessageVM chatMessageVM = this.vm;
        long messageHighlightDuration = 0;
        String message = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        String readableTimestamp = null;
        UrlPreviewVM urlPreviewVM = null;
        int tagID = 0;
        IMessageViewTouchListener viewLongPressListener = null;
        boolean messageHighLightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        int hightlightDrawble = 0;
        boolean highlighted = false;
        ChatReactionsVM reactions = null;
        // Each mask selects the dirty bits that the bindings below depend on.
        if((flags & 61) != 0) {
            // 33 = 32 + 1, so the message, timestamp, listeners and preview view model are reread
            // only on a view model change or a full rebind.
            if((flags & 33) != 0) {
                IMessage iMessage = null;
                if(chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    urlPreviewVM = chatMessageVM.getUrlPreviewVM();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                }

                if(iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
            }

            // 53 = 32 + 16 + 4 + 1, so property 48 or a highlight toggle rereads these inputs.
            if((flags & 53) != 0) {
                androidx.databinding.ObservableBoolean messageHighlight = null;
                if(chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    // Unlike the contest and GIF rows, the duration comes from the view model; it
                    // stays 0 when the view model is null.
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                }

                // Points slot 2 at the current ObservableBoolean each pass; null clears it and
                // highlighted stays false.
                this.updateRegistration(2, messageHighlight);

                if(messageHighlight != null) {
                    highlighted = messageHighlight.get();
                }
            }

            // 41 = 32 + 8 + 1, so a new reactions object or view model rereads the reactions.
            if((flags & 41) != 0) {
                if(chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                }

                this.updateRegistration(3, reactions);
            }
        }

        if((flags & 33) != 0) {
            BindingAdaptersKt.setChatMessageTouchListener(this.messageLayout, viewLongPressListener);
            BindingAdaptersKt.setTag(this.messageLayout, chatMessageVM, Integer.valueOf(tagID));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, message);
            // Attaches the view model's link click listener to the message text after its text is
            // set.
            LinkBindingAdapter.bindUrlLinkClickListener(this.messageTextView, onLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampTextView, readableTimestamp);
            // The preview child receives its view model here; its views are written by
            // executeBindingsOn below.
            this.linkPreviewBinding.setVm(urlPreviewVM);
        }

        if((flags & 53) != 0) {
            LinearLayout layout = this.messageLayout;
            BindingAdaptersKt.setColorAnimation(layout, this.getColorFromResource(layout, 2131099686), this.getColorFromResource(this.messageLayout, 2131100830), messageHighlightDuration, messageHighLightNeeded, animatorListener, highlighted, Integer.valueOf(hightlightDrawble));
        }

        if((flags & 41) != 0) {
            // The reactions view model goes to the included reactions binding held in
            // urlPreviewBinding.
            this.urlPreviewBinding.setVm(reactions);
        }

        // Both included bindings execute last, after their variables are set.
        this.executeBindingsOn(this.linkPreviewBinding);
        this.executeBindingsOn(this.urlPreviewBinding);
    }
}
