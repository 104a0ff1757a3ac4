/*
 * Binds one String variable to the text of a CircularTextView inside a FrameLayout root. Setters
 * mark bits in a dirty mask under a lock and request a rebind. executeBindings later snapshots and
 * clears that mask and pushes the text to the view. Bit 1 marks a text change and bit 2 marks a
 * full invalidation, and either one makes the next pass rewrite the text.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CircularTextView;

public class CircularTextBinding extends CircularTextLayoutBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set (-1), so the object counts as pending until the constructor's
     * invalidateAll narrows the mask to 2.
     */
    private long mDirtyFlags = -1;
    private final CircularTextView textView;

    public CircularTextBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers the layout's 2 views into an array: index 0 is the root FrameLayout
        // and index 1 the text view, which the private constructor unpacks.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, includes, sViewsWithIds));
    }

    private CircularTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.textView = (CircularTextView) bindings[1];
        this.textView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending text bit, which does no harm because
            // mask 3 in executeBindings covers both bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object value) {
        // Only variable id 53 is accepted and routed to setText; any other id returns false, so
        // the caller learns this binding has no such variable.
        if (53 == i) {
            setText((String) value);
        } else {
            return false;
        }
        return true;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setText that arrives during the view update
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.text;
        // Example: after setText alone the mask is 1, and 1&3 is nonzero; after invalidateAll it
        // is 2, also nonzero; with mask 0 the view is left untouched.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }
}
