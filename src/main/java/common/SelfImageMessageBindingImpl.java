/*
 * Binds a ChatMessageVM to a layout for the user's own image message, which includes a reply
 * preview and a reactions strip. Pending changes are bits in dirtyFlags. setVm and invalidateAll
 * set them, and onFieldChange sets them when an observed object reports a property change.
 * executeBindings reads and clears the bits, recomputes only the value groups whose mask matches,
 * and pushes those into the views before running the two included bindings. Three observed sources
 * are local fields: the vm as 0, its highlight ObservableBoolean as 1 and its reactions model as
 * 2.
 */
package common;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;

public class SelfImageMessageBindingImpl extends SelfImageMessageBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final o.ReplyPreviewBinding mboundView1M;
    private final CustomTextView mboundView3;
    private final ChatReactionsBinding mboundView8;
    /**
     * Bit 0x1 is the vm replaced or its field 0, 0x2 the highlight flag, 0x4 the reactions model,
     * and 0x8, 0x10 and 0x20 the vm field ids 48, 19 and 70. Bit 0x40 is a full invalidate. The
     * field starts at -1 until the constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1L;

    static {
        // There are nine binding slots: the root (slot 0) includes the reactions layout into slot
        // 8, and view 1 includes the reply preview into slot 7.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_chat_message_reactions"},
                new int[]{8},
                new int[]{R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(
                1,
                new String[]{"layout_reply_parent_message_self_message_view"},
                new int[]{7},
                new int[]{R.layout.layout_reply_parent_message_self_message_view});
        sViewsWithIds = null;
    }

    public SelfImageMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the nine-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelfImageMessageBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 3 is the count of observed local fields; slots 4, 2, 5 and 6 are passed to the
        // superclass in that order.
        super(bindingComponent, root, 3
                , (ChatBubbleLayout) bindings[4]
                , (ImageView) bindings[2]
                , (LinkableCustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
        );
        // Clears the lookup tags the layout gave these views, now that they are captured.
        this.chatBubble.setTag(null);
        this.attachmentImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ChatReactionsBinding) bindings[8];
        // Registering the includes as contained bindings ties their rebind scheduling to this
        // binding.
        this.setContainedBinding(this.mboundView8);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView1M = (o.ReplyPreviewBinding) bindings[7];
        this.setContainedBinding(this.mboundView1M);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        this.timestamp2.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every apply mask below contains 0x40, so this one bit
            // refreshes all groups.
            dirtyFlags = 0x40L;
        }
        mboundView1M.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the includes are asked afterwards, outside it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1M.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is handled; other ids return false so the caller knows this layout
        // does not use them.
        if (6 == variableId) {
            setVm((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(ChatMessageVM vm) {
        // Registers the vm as observed local field 0, replacing any earlier registration, so its
        // property changes reach onFieldChange.
        updateRegistration(0, vm);
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so they observe under the same lifecycle.
        mboundView1M.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onFieldZeroChanged(fieldId);
            case 1:
                return onFieldOneChanged(fieldId);
            case 2:
                return onFieldTwoChanged(fieldId);
        }
        return false;
    }

    private boolean onFieldZeroChanged(int fieldId) {
        // fieldId 0 means the whole vm changed and sets the same bit as setVm. Ids 48, 19 and 70
        // each set one dedicated bit, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldOneChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldTwoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // a fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM vm = this.vm;
        ChatReactionsVM reactions = null;
        long messageHighlightDuration = 0L;
        IMessageViewTouchListener viewLongPressListener = null;
        IMessageViewTouchListener imageViewLongPressListener = null;
        ReplyToMessageVM parentMessageVM = null;
        String readableTimestamp = null;
        String message = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        String shareImageUrl = null;
        Animator.AnimatorListener animatorListener = null;
        int tagID = 0;
        int hightlightDrawble = 0;
        boolean messageHighLightNeeded = false;
        boolean fileCommentMessageVisibility = false;
        boolean timestampVisible = false;
        boolean messageHighlighted = false;
        boolean fileExists = false;
        // 0x7f is the union of all seven bits. With none set, nothing is computed, every apply
        // block skips too, and only the includes run.
        if ((dirtyFlags & 0x7fL) != 0) {
            // On 0x41 (the vm or a full invalidate), text, listener, tag and visibility values are
            // read. With a null vm they keep their defaults, so the bubble flag is false and the
            // timestamp is visible.
            if ((dirtyFlags & 0x41L) != 0) {
                IMessage iMessage = null;
                if (vm != null) {
                    tagID = vm.getTagID();
                    parentMessageVM = vm.getParentMessageVM();
                    iMessage = vm.getIMessage();
                    viewLongPressListener = vm.getViewLongPressListener();
                    fileCommentMessageVisibility = vm.getFileCommentMessageVisibility();
                    imageViewLongPressListener = vm.getImageViewLongPressListener();
                    onLinkClickListener = vm.getOnLinkClickListener();
                }
                timestampVisible = !fileCommentMessageVisibility;
                if (iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
            }
            // 0x4b is 0x40|0x8|0x2|0x1, so a toggle of the highlight flag alone (0x2) recomputes
            // only this group. The flag is re-registered as local field 1 each time, so a replaced
            // ObservableBoolean is watched instead of the old one; a null flag reads as false.
            if ((dirtyFlags & 0x4bL) != 0) {
                ObservableBoolean messageHighlight = null;
                if (vm != null) {
                    messageHighLightNeeded = vm.isMessageHighLightNeeded();
                    animatorListener = vm.getAnimatorListener();
                    messageHighlight = vm.isMessageHighlight();
                    hightlightDrawble = vm.getHightlightDrawble();
                    messageHighlightDuration = vm.getMessageHighlightDuration();
                }
                updateRegistration(1, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            }
            // 0x51 covers field 19, 0x61 field 70 and 0x45 the reactions model. Each group also
            // runs when the vm changes or on a full invalidate.
            if ((dirtyFlags & 0x51L) != 0 && vm != null) {
                fileExists = vm.isFileExits();
            }
            shareImageUrl = (dirtyFlags & 0x61L) != 0 && vm != null ? vm.getShareImageUrl() : null;
            if ((dirtyFlags & 0x45L) != 0) {
                if (vm != null) {
                    reactions = vm.getReactions();
                }
                // Re-registers the reactions model as local field 2, dropping the watch on the
                // previous one.
                updateRegistration(2, reactions);
            }
        }
        // Each apply block uses the same mask as the block that computed its values, so a value
        // still at its default is never pushed.
        if ((dirtyFlags & 0x41L) != 0) {
            o.BindingAdaptersKt.setVisibilityBinding(this.chatBubble, Boolean.valueOf(fileCommentMessageVisibility));
            o.BindingAdaptersKt.setChatMessageTouchListener(this.mboundView0, viewLongPressListener);
            o.BindingAdaptersKt.setTag(this.mboundView0, vm, Integer.valueOf(tagID));
            o.BindingAdaptersKt.setChatMessageTouchListener(this.mboundView1, imageViewLongPressListener);
            this.mboundView1M.setViewModel(parentMessageVM);
            // The same readableTimestamp goes to both timestamp views; timestampVisible is the
            // inverse of the bubble's visibility flag.
            TextViewBindingAdapter.setText(this.mboundView3, readableTimestamp);
            o.BindingAdaptersKt.setVisibilityBinding(this.mboundView3, Boolean.valueOf(timestampVisible));
            TextViewBindingAdapter.setText(this.message, message);
            o.LinkBindingAdapter.bindUrlLinkClickListener(this.message, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestamp2, readableTimestamp);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Loads shareImageUrl with an 8 dp corner radius, passing the upload loader drawable
            // for both drawable arguments.
            o.ImageLoader.loadRounded(this.attachmentImage, shareImageUrl
                            , AppCompatResources.getDrawable(this.attachmentImage.getContext(), R.drawable.chat_image_upload_loader)
                            , AppCompatResources.getDrawable(this.attachmentImage.getContext(), R.drawable.chat_image_upload_loader)
                            , (int) app.CommonUtils.dpToPx(this.getRoot().getContext(), 8.0f));
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // Two resource colors, the duration, the need flag, the listener, the current
            // highlight state and the drawable id all go into one color animation call.
            o.BindingAdaptersKt.setColorAnimation(this.mboundView0
                    , getColorFromResource(this.mboundView0, 2131099686)
                    , getColorFromResource(this.mboundView0, 2131100830)
                    , messageHighlightDuration
                    , messageHighLightNeeded
                    , animatorListener
                    , messageHighlighted
                    , Integer.valueOf(hightlightDrawble)
            );
        }
        if ((dirtyFlags & 0x45L) != 0) {
            mboundView8.setViewModel(reactions);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView1.setClickable(fileExists);
        }
        // The includes run after this binding, so they bind the view models set in this pass.
        executeBindingsOn(mboundView1M);
        executeBindingsOn(mboundView8);
    }
}
