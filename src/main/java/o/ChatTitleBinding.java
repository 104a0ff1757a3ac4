/*
 * Binds a title string to one text view inside a linear layout. setTitle stores the value and
 * marks bit 0x1, then executeBindings copies it into titleText on the next rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

public class ChatTitleBinding extends ChatHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 means the title changed and 0x2 a full rebind; the initial -1 is replaced by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ChatTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the layout root and 1 is the title text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields because the title is a plain String, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (CustomTextView) bindings[1], (LinearLayout) bindings[0]);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 12 is accepted; any other id returns false, and a non-String value fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // 0x3 covers both a new title and a full rebind; a null title is passed straight to the
        // text adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
