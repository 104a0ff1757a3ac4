package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binds one chat message's text into a CustomTextView, with a dirty-bit mask deciding whether
 * executeBindings touches the view.
 */
public class ChatMessageTextBinding extends ChatMessageTextBindingBase
{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = view model, 2 = full rebind.
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ChatMessageTextBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Maps 2 views from the layout: index 0 is the root FrameLayout, index 1 the message text.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, ChatMessageTextBinding.sIncludes, ChatMessageTextBinding.sViewsWithIds));
    }
    
    private ChatMessageTextBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 1, (CustomTextView)array[1]);
        // All bits set, so nothing can be treated as clean before the first invalidateAll.
        this.mDirtyFlags = -1L;
        ((FrameLayout)array[0]).setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: a full rebind makes any earlier bits irrelevant.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Variable id 1 is the only one accepted; any other id returns false so the caller knows
        // it was not consumed.
        if (1 == n) {
            this.setViewModel((ChatMessageVM)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setViewModel(final ChatMessageVM viewModel) {
        // Observes the view model in slot 0, so its changes arrive at onFieldChange with n == 0.
        this.updateRegistration(0, viewModel);
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onViewModelChange(n2);
    }
    
    private boolean onViewModelChange(final int n) {
        // Only field id 0 (a whole-object change) marks the view dirty; other property ids are
        // ignored.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Read and clear under the lock so a change flagged while binding runs stays pending
            // for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatMessageVM viewModel = super.viewModel;
        String message = null;
        // Mask 0x3 covers both the view-model bit and the full-rebind bit; with a null view model
        // or message, the text is set to null.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            IMessage iMessage = null;
            if (viewModel != null) {
                iMessage = viewModel.getIMessage();
            }
            if (iMessage != null) {
                message = iMessage.getMessage();
            }
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
}
