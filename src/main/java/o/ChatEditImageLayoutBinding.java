/*
 * Binds the image preview page to its view model with dirty bits. setPageVM and observed field
 * changes set bits under the object lock and request a rebind, and executeBindings takes and
 * clears those bits, then updates only the views whose mask they hit. The click listeners are
 * wired once in the constructor and fetch the page's handler at click time, so they follow
 * whichever page is bound. The last loaded image path is kept so the same file is not loaded
 * twice.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.EditChatImageVM;
import com.bumptech.glide.Glide;
import com.app.dream11.chat.ImageEditHandler;
import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;

import java.io.File;

/**
 * The chat image preview (chat_edit_image_layout) bound to its EditChatImageVM (variable pageVM):
 * the title, the image at the picked path, the text typed with it (set when the page is bound),
 * and cancel, crop and send handed to the page's handler; send waits on the connection and is
 * off once sending has started. Bits: 1 the page (its fields), 2 its connection flag, 4 the page
 * variable, 8 a full rebind.
 */
public class ChatEditImageLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the array mapBindings returns. Slot 0 holds the root,
     * whose tag is cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.skeleton_view, 1);
        sViewsWithIds.put(R.id.ll_edit_image_layout, 2);
        sViewsWithIds.put(R.id.btn_cancel_image, 3);
        sViewsWithIds.put(R.id.tv_image_title, 4);
        sViewsWithIds.put(R.id.btn_crop_image, 5);
        sViewsWithIds.put(R.id.iv_image_preview, 6);
        sViewsWithIds.put(R.id.et_message, 7);
        sViewsWithIds.put(R.id.btn_send_image, 8);
    }

    public final Button cancelButton;
    public final TextView title;
    public final Button cropButton;
    public final ImageView imagePreview;
    public final EditText message;
    public final Button sendButton;

    private EditChatImageVM pageVM;
    private String boundImagePath;
    private long mDirtyFlags = -1;

    public ChatEditImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChatEditImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: slot 0 for the page and slot 1 for its connection flag.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.title = (TextView) bindings[4];
        this.cropButton = (Button) bindings[5];
        this.imagePreview = (ImageView) bindings[6];
        this.message = (EditText) bindings[7];
        this.sendButton = (Button) bindings[8];
        // A click with no page bound, or with a page whose handler is null, is ignored.
        this.cancelButton.setOnClickListener(v -> {
            ImageEditHandler handler = handler();
            if (handler != null) handler.onCancelClick();
        });
        this.cropButton.setOnClickListener(v -> {
            ImageEditHandler handler = handler();
            if (handler != null) handler.onRotateClick();
        });
        this.sendButton.setOnClickListener(v -> {
            ImageEditHandler handler = handler();
            if (handler != null) handler.onSendClick();
        });
        setRootTag(root);
        invalidateAll();
    }

    private ImageEditHandler handler() {
        return pageVM == null ? null : pageVM.getHandler();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 lies in both the 13 and the 12 masks, so it alone
            // redoes every step.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.pageVM == variableId) {
            setPageVM((EditChatImageVM) variable);
            return true;
        }
        return false;
    }

    public void setPageVM(EditChatImageVM pageVM) {
        updateRegistration(0, pageVM);
        // Registering slot 1 again moves the watch to the new page's connection flag; a null page
        // leaves it unwatched.
        updateRegistration(1, pageVM == null ? null : pageVM.isConnected());
        this.pageVM = pageVM;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.pageVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The property id is not checked, so any property change on the page, even one no view
            // uses, marks bit 1 and schedules a rebind.
            mDirtyFlags |= localFieldId == 0 ? 1 : 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditChatImageVM vm = this.pageVM;
        // With no page bound the pass ends after clearing the bits, leaving the views as they
        // were.
        if (vm == null) {
            return;
        }
        if ((dirtyFlags & 13) != 0) {
            this.title.setText(vm.getTitle());
            String path = vm.getImagePath();
            // Loads through Glide only when the path differs from the last one bound. getImagePath
            // must not return null, because equals is called on its result. An empty path clears
            // the image.
            if (!path.equals(boundImagePath)) {
                boundImagePath = path;
                if (path.isEmpty()) {
                    this.imagePreview.setImageDrawable(null);
                } else {
                    Glide.with(this.imagePreview).load(new File(path)).into(this.imagePreview);
                }
            }
        }
        // Only a new page or a full rebind resets the text, so a page field change (bit 1) never
        // overwrites what has been typed.
        if ((dirtyFlags & 12) != 0) {
            this.message.setText(vm.getTypedMessage());
        }
        // Runs on every pass whatever the bits. A connection change sets only bit 2, which misses
        // both masks, so this is the step that reacts to it.
        this.sendButton.setEnabled(vm.isConnected().get() && !vm.isFileSendingStarted());
    }
}
