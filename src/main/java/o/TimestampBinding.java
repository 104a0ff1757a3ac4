/*
 * Renders a timestamp as a date header in a text view inside a frame. The timestamp is a plain
 * Long rather than an observable, so it is never registered. setTimestamp sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings passes the current value to
 * CustomTextView.setDateHeader when either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public class TimestampBinding extends TimestampBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final CustomTextView timestampView;

    public TimestampBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the frame root at 0 and the timestamp text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TimestampBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.timestampView = (CustomTextView) bindings[1];
        this.timestampView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean isSet;
        // Variable id 53 maps to the timestamp. The value is cast to Long, so null passes through,
        // and a value of another type throws ClassCastException.
        if (53 == variableId) {
            isSet = true;
            setTimestamp((Long) variable);
        } else {
            isSet = false;
        }
        return isSet;
    }

    public void setTimestamp(Long Timestamp) {
        this.timestamp = Timestamp;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Long Timestamp = this.timestamp;
        if ((dirtyFlags & 3) != 0) {
            // A null timestamp is passed to setDateHeader unchanged, and how it appears depends on
            // that method.
            CustomTextView.setDateHeader(this.timestampView, Timestamp);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is ever registered for observation in this binding.
        return false;
    }
}
