/*
 * Binds a ReplyToMessageVM into the quoted-reply block through a dirty-flag bitmask guarded by the
 * instance lock. setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * later takes and clears the mask, reads the view model once and writes every view. The
 * constructor clears the view tags, tags the root and calls invalidateAll, so the first pass
 * always does a full bind, even with no view model.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;
import com.app.dream11Pro.BR;

/**
 * The replied-to message inside the user's own message (layout
 * layout_reply_parent_message_self_message_view): the sender in titleText, the quoted text in
 * timeText, and its picture or GIF. The whole view hides while there is no reply, and gestures on it
 * go to the reply's touch listener. Bit 1 is the view model, bit 2 a full rebind.
 */
public class LayoutReplyParentMessageSelfMessageViewBinding extends ReplyPreviewBinding {
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the mask to 2.
     */
    private long dirtyFlags = -1L;

    public LayoutReplyParentMessageSelfMessageViewBinding(DataBindingComponent component, View root) {
        // mapBindings collects 5 views: index 0 is the root, 1 the title text, 2 the time text, 3
        // the image and 4 the GIF view, matching the casts below.
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    private LayoutReplyParentMessageSelfMessageViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local observable fields matches onFieldChange always returning false: nothing
        // inside the view model is observed, so its changes show only after setViewModel or
        // invalidateAll.
        super(component, root, 0, (Dream11GPHMediaView) bindings[4], (ImageView) bindings[3],
                (CustomTextView) bindings[1], (CustomTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        gifView.setTag(null);
        imageView.setTag(null);
        titleText.setTag(null);
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits; bit 2 alone passes the mask 3 in
            // executeBindings, so a full bind still follows.
            dirtyFlags = 2L;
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
        // Any other variable id is refused with false and the view model stays as it was.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ReplyToMessageVM) variable);
        return true;
    }

    @Override
    public void setViewModel(ReplyToMessageVM replyToMessageVM) {
        this.mViewModel = replyToMessageVM;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Observers of this binding's viewModel property are told first; the rebind is requested
        // on the next line.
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
            // Copying and clearing in one locked block means a setter that runs during this pass
            // sets its bit afresh and schedules another pass, instead of being wiped.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers both bits; zero means nothing changed since the last pass.
        if ((flags & 3L) == 0) {
            return;
        }
        ReplyToMessageVM vm = mViewModel;
        String senderName = null;
        String messageText = null;
        String filePath = null;
        String gifMediaId = null;
        boolean hasImage = false;
        boolean shouldShowGif = false;
        IMessageViewTouchListener touchListener = null;
        if (vm != null) {
            senderName = vm.getSenderName();
            messageText = vm.getMessageText();
            filePath = vm.getFilePath();
            hasImage = vm.getHasImage();
            shouldShowGif = vm.getShouldShowGif();
            touchListener = vm.getViewLongPressListener();
            ReplyMessage reply = vm.getReplyToMessage();
            // The GIF id comes from the nested reply message, so a null reply gives a null id even
            // when a view model is set.
            gifMediaId = reply != null ? reply.getMediaId() : null;
        }
        View root = getRoot();
        // The root shows only while a view model is set; with none, both texts are null, hasImage
        // is false and the block is hidden.
        BindingAdaptersKt.setVisibilityBinding(root, vm != null);
        BindingAdaptersKt.setChatMessageTouchListener(root, touchListener);
        TextViewBindingAdapter.setText(titleText, senderName);
        TextViewBindingAdapter.setText(timeText, messageText);
        BindingAdaptersKt.setVisibilityBinding(imageView, hasImage);
        // The image is loaded only when shown, with 8 dp passed through dpToPx and truncated to
        // int as the corner radius.
        if (hasImage) {
            ImageLoader.loadRounded(imageView, filePath, null, null,
                    (int) app.CommonUtils.dpToPx(root.getContext(), 8.0f));
        }
        BindingAdaptersKt.setVisibilityBinding(gifView, shouldShowGif);
        // setGifMedia runs even when the GIF view is hidden, so that view still receives the
        // current id, null included.
        BindingAdaptersKt.setGifMedia(gifView, gifMediaId, null, null);
    }
}
