/*
 * Binds the reply target shown above the chat input, using a three-bit dirty mask guarded by the
 * instance lock. The click handler and the view model each have their own setter and bit.
 * executeBindings then re-applies only the part whose bits are set: the close icon's listener, or
 * the texts and media. The constructor's invalidateAll sets the full-rebind bit, so the first pass
 * covers both parts.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;
import com.app.dream11Pro.BR;

/**
 * The message being replied to, above the chat input (layout layout_reply_to_input_parent_message):
 * its sender, text, picture or GIF, and the close icon that runs the click handler the input bar
 * gives. The input bar shows or hides the root itself. Bit 1 is the click handler, bit 2 the view
 * model, bit 4 a full rebind.
 */
public class LayoutReplyToInputParentMessageBinding extends ReplyToMessageBinding {
    private long dirtyFlags = -1L;

    public LayoutReplyToInputParentMessageBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, null));
    }

    private LayoutReplyToInputParentMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // mapBindings found 6 views: index 0 is the container, 1 the sender text, 2 the message
        // text, 3 the media image, 4 the GIF view and 5 the reply icon.
        super(component, root, 0, (ImageView) bindings[5], (Dream11GPHMediaView) bindings[4], (ImageView) bindings[3],
                (CustomTextView) bindings[1], (ConstraintLayout) bindings[0], (CustomTextView) bindings[2]);
        replyIcon.setTag(null);
        gifView.setTag(null);
        mediaImage.setTag(null);
        senderName.setTag(null);
        container.setTag(null);
        messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both masks in executeBindings (4 & 5 and 4 & 6 are nonzero), so both
            // sections run.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; the click handler can be set only through
        // setClickHandler, since any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ReplyToMessageVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        this.mClickHandler = onClickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Unlike setViewModel, no property-change notice is sent; only the listener section is
        // scheduled.
        super.requestRebind();
    }

    @Override
    public void setViewModel(ReplyToMessageVM replyToMessageVM) {
        this.mViewModel = replyToMessageVM;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: flags 1 (handler only) gives 1 & 5 = 1, so the listener is set, and 1 & 6 = 0,
        // so the texts and media are skipped; flags 2 does the reverse.
        if ((flags & 5L) != 0) {
            // A null handler removes the icon's listener.
            replyIcon.setOnClickListener(mClickHandler);
        }
        if ((flags & 6L) != 0) {
            ReplyToMessageVM vm = mViewModel;
            String sender = null;
            String text = null;
            String filePath = null;
            String gifMediaId = null;
            boolean hasImage = false;
            boolean shouldShowGif = false;
            // With a null view model, both texts are cleared and both media views hidden; the
            // container's own visibility is left alone.
            if (vm != null) {
                sender = vm.getSenderName();
                text = vm.getMessageText();
                filePath = vm.getFilePath();
                hasImage = vm.getHasImage();
                shouldShowGif = vm.getShouldShowGif();
                ReplyMessage reply = vm.getReplyToMessage();
                gifMediaId = reply != null ? reply.getMediaId() : null;
            }
            TextViewBindingAdapter.setText(senderName, sender);
            TextViewBindingAdapter.setText(messageText, text);
            BindingAdaptersKt.setVisibilityBinding(mediaImage, hasImage);
            // The image is loaded only when shown; its corner radius is 8 dp through dpToPx,
            // truncated to int.
            if (hasImage) {
                ImageLoader.loadRounded(mediaImage, filePath, null, null,
                        (int) app.CommonUtils.dpToPx(getRoot().getContext(), 8.0f));
            }
            BindingAdaptersKt.setVisibilityBinding(gifView, shouldShowGif);
            // The GIF id is passed even while the view is hidden; a null reply gives a null id.
            BindingAdaptersKt.setGifMedia(gifView, gifMediaId, null, null);
        }
    }
}
