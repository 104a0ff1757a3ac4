/*
 * Data-binding implementation that fills a quoted-reply bubble from a ReplyToMessageVM: a GIF
 * view, an image view, a flexbox container, the message text and the sender name. Setting the view
 * model or calling invalidateAll marks dirtyFlags and requests a rebind, and executeBindings later
 * snapshots those flags, reads the view model once and pushes the results into the views. The
 * dirtyFlags field is shared between callers of the setter and the binding pass, so after
 * construction each read and write of it happens inside synchronized(this).
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.app.dream11.ui.CustomTextView;
import com.google.android.flexbox.FlexboxLayout;

public class LayoutReplyParentMessageOtherMessageViewBindingImpl extends LayoutReplyParentMessageOtherMessageViewBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so a pending bind is reported even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    private final FlexboxLayout flexboxLayout;
    static {
        viewsWithIds = new SparseIntArray();
        // Maps one view id to slot 5 of the six slots that mapBindings fills.
        viewsWithIds.put(2131363047, 5);
    }

    public LayoutReplyParentMessageOtherMessageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's views into a six-element array; slots 0 to 4 feed the
        // view fields set up below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private LayoutReplyParentMessageOtherMessageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.app.dream11.ui.Dream11GPHMediaView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.app.dream11.ui.CustomTextView) bindings[2]
            , (com.app.dream11.ui.CustomTextView) bindings[1]
            );
        // Tags are cleared once the views are captured, then setRootTag ties this binding to the
        // root and invalidateAll schedules the first full bind.
        this.gifView.setTag(null);
        this.imageView.setTag(null);
        this.flexboxLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.flexboxLayout.setTag(null);
        this.messageTextView.setTag(null);
        this.senderNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits; 0x2 alone still passes
                // the 0x3 test in executeBindings, forcing a full rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 67 is the only variable this layout accepts; any other id returns false so the
            // caller knows it was not applied.
            if (67 == variableId) {
                setReplyToMessageVM((com.app.dream11.chat.viewmodels.ReplyToMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyToMessageVM(com.app.dream11.chat.viewmodels.ReplyToMessageVM replyToMessageVM) {
        this.replyToMessageVM = replyToMessageVM;
        synchronized(this) {
            // Bit 0x1 records a view-model change, and the lock keeps it from racing the
            // snapshot-and-clear in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a setter call arriving mid-bind
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String senderNameTypeface = null;
        float messageWidthDimension = 0f;
        int senderNameColor = 0;
        boolean showReplyToMessage = false;
        java.lang.String senderName = null;
        boolean isSupportedReplyMessage = false;
        boolean shouldShowGif = false;
        int messageMaxWidth = 0;
        com.app.dream11.chat.viewmodels.IMessageViewTouchListener viewLongPressListener = null;
        com.app.dream11.chat.viewmodels.ReplyToMessageVM replyToMessageVM = this.replyToMessageVM;
        java.lang.String messageText = null;
        boolean hasImage = false;
        java.lang.String filePath = null;
        java.lang.String gifMediaId = null;
        com.app.dream11.chat.models.ReplyMessage replyToMessage = null;

        // Passes on either a view-model change or a full invalidation, since 0x3 covers both bits.
        // With a null view model every local keeps its default, so showReplyToMessage is false and
        // hasImage false selects the second width dimension.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (replyToMessageVM != null) {
                        // read replyToMessageVM.getSenderName()
                        senderName = replyToMessageVM.getSenderName();
                        // read replyToMessageVM.getShouldShowGif()
                        shouldShowGif = replyToMessageVM.getShouldShowGif();
                        // read replyToMessageVM.viewLongPressListener
                        viewLongPressListener = replyToMessageVM.getViewLongPressListener();
                        // read replyToMessageVM.filePath
                        filePath = replyToMessageVM.getFilePath();
                        // read replyToMessageVM.hasImage
                        hasImage = replyToMessageVM.getHasImage();
                        // read replyToMessageVM.replyToMessage
                        replyToMessage = replyToMessageVM.getReplyToMessage();
                        // read replyToMessageVM.getMessageText()
                        messageText = replyToMessageVM.getMessageText();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasImage) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read replyToMessageVM != null
                    showReplyToMessage = (replyToMessageVM) != (null);
                    // read replyToMessageVM.hasImage ? one dimension : the other
                    messageWidthDimension = hasImage ? messageTextView.getResources().getDimension(2131165885) : messageTextView.getResources().getDimension(2131165291);
                // A null reply message leaves isSupportedReplyMessage false and gifMediaId null.
                if (replyToMessage != null) {
                    // read replyToMessageVM.replyToMessage.isSupportedReplyMessage
                    isSupportedReplyMessage = replyToMessage.isSupportedReplyMessage();
                    // read replyToMessageVM.replyToMessage.getGifMediaId()
                    gifMediaId = replyToMessage.getMediaId();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(isSupportedReplyMessage) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // The cast truncates toward zero, so a width dimension of 240.7 pixels gives a
                    // maximum width of 240.
                    messageMaxWidth = (int) messageWidthDimension;
                    // Unsupported replies, including the null view-model case, take the second
                    // colour and the second typeface string.
                    senderNameColor = isSupportedReplyMessage ? getColorFromResource(senderNameView, 2131099865) : getColorFromResource(senderNameView, 2131099857);
                    senderNameTypeface = isSupportedReplyMessage ? senderNameView.getResources().getString(2131886101) : senderNameView.getResources().getString(2131886094);
        }
        // Every view is written on each pass, so a null view model passes null text and media and
        // false to each visibility binding.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.gifView, java.lang.Boolean.valueOf(shouldShowGif));
            BindingAdaptersKt.setGifMedia(this.gifView, gifMediaId, null, null);
            BindingAdaptersKt.setVisibilityBinding(this.imageView, java.lang.Boolean.valueOf(hasImage));
            // The corner radius is 8dp converted to pixels for the root's context, truncated to an
            // int.
            ImageLoader.loadRounded(this.imageView, filePath, null, null, (int) app.CommonUtils.dpToPx(getRoot().getContext(), 8.0f));
            BindingAdaptersKt.setVisibilityBinding(this.flexboxLayout, java.lang.Boolean.valueOf(showReplyToMessage));
            BindingAdaptersKt.setChatMessageTouchListener(this.flexboxLayout, viewLongPressListener);
            messageTextView.setMaxWidth(messageMaxWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, messageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameView, senderName);
            this.senderNameView.setTextColor(senderNameColor);
            CustomTextView.setTypeface(this.senderNameView, senderNameTypeface);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
