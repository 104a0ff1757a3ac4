/*
 * Holds a title and a subtitle string and writes them into two TextViews. A single dirty boolean
 * stands in for a bitmask, so any setter or invalidateAll marks the binding dirty and requests a
 * rebind. The next executeBindings then rewrites both texts.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of the full-screen image's title bar (toolbar_full_screen_image): a title and a
 * subtitle, set by the page's binding.
 */
public class LayoutToolbarFullScreenImageBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subTitle;
    private String titleText;
    private String subTitleText;
    /**
     * Starting true keeps hasPendingBindings true until the first executeBindings.
     */
    private boolean dirty = true;

    public LayoutToolbarFullScreenImageBinding(DataBindingComponent component, View root) {
        // mapBindings finds 3 views: index 0 is the root, 1 the title and 2 the subtitle.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private LayoutToolbarFullScreenImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        title = (TextView) bindings[1];
        subTitle = (TextView) bindings[2];
        title.setTag(null);
        subTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(String title) {
        this.titleText = title;
        markDirty();
    }

    public void setSubTitle(String subTitle) {
        this.subTitleText = subTitle;
        markDirty();
    }

    /**
     * Setting the flag under the lock, then requesting the rebind, lets a pass already running
     * clear an earlier flag without losing this change.
     */
    private void markDirty() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused; the texts change only through setTitle and setSubTitle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the texts are written, so a setter running meanwhile
            // marks the binding dirty again and schedules a further pass.
            dirty = false;
        }
        TextViewBindingAdapter.setText(title, titleText);
        TextViewBindingAdapter.setText(subTitle, subTitleText);
    }
}
