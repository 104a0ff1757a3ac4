/*
 * Carries one value, the retry click listener, from the including binding onto the retry button.
 * setRetryClickListener stores it, marks a dirty bit and asks for a rebind. The framework later
 * calls executeBindings, which takes and clears the bits under the lock and applies the listener.
 * Until a listener is set, the constructor's full rebind installs null.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.BR;

/**
 * The chat screens' error state (layout_chat_window_error_state): a message and a retry button
 * whose click listener the including binding hands over. Bits: 1 the listener, 2 a full rebind.
 */
public class ChatWindowErrorStateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final View retryButton;

    @Bindable
    protected View.OnClickListener retryClickListener;

    private long mDirtyFlags = -1;

    public ChatWindowErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped by tag, with no includes and no id table: slot 0 is the root and
        // slot 1 is the retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatWindowErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.retryButton = (View) bindings[1];
        this.retryButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs even if no listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because bit 2 on its own already passes executeBindings'
            // mask of 3.
            mDirtyFlags = 2;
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
        if (BR.retryClickListener == variableId) {
            setRetryClickListener((View.OnClickListener) variable);
            return true;
        }
        // False tells the caller that this binding has no such variable.
        return false;
    }

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.retryClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a listener set during a binding pass marks the flags
            // again and gets another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
    }
}
