/*
 * Binds one popup menu option, with an optional second line, into a root view holding a title and
 * a label. setModel stores the option, sets dirty bit 1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then writes the title and icon, the label text and
 * its visibility, and the root's click listener. Only a PopupMenuLabelItem supplies a label; any
 * other option leaves the label text null, and the visibility binding is given false for it.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import shared.PopupMenuItem;
import shared.PopupMenuLabelItem;

/**
 * One option of the chat window's popup menu sheet with a line under its title (layout
 * pop_up_menu_item_with_label, which BaseChatWindowFragment binds with variable 50, the option):
 * the title with its icon, the line, shown only when the option has one; a tap runs the option.
 * Bits: 1 the option, 2 a full rebind.
 */
public class AdapterItemOptionMenuBottomSheetWithnewBinding extends ViewDataBinding {
    /**
     * Both are null because the layout has no includes and no id-only views, so mapBindings
     * returns just the three bound views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    public final TextView labelText;
    @Bindable
    protected PopupMenuItem model;
    private long dirtyFlags = -1;

    public AdapterItemOptionMenuBottomSheetWithnewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 slots: 0 the root, 1 the title, 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterItemOptionMenuBottomSheetWithnewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 50 is the only variable id handled; any other id returns false.
        if (50 != variableId) {
            return false;
        }
        // A value that is not a PopupMenuItem fails this cast with a ClassCastException.
        setModel((PopupMenuItem) variable);
        return true;
    }

    public void setModel(PopupMenuItem model) {
        this.model = model;
        synchronized (this) {
            // OR keeps a pending full-rebind bit 2 alongside bit 1.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public PopupMenuItem getModel() {
        return model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to pass the mask of 3 in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 3) == 0) {
            return;
        }
        // The option is final so the click lambda below can capture it.
        final PopupMenuItem option = this.model;
        // Both null and a plain PopupMenuItem give a null label.
        String label = option instanceof PopupMenuLabelItem ? ((PopupMenuLabelItem) option).getLabel() : null;
        TextViewBindingAdapter.setText(this.titleText, option != null ? option.getTitle() : null);
        // For a null option the start icon is 0, which removes any drawable left by an earlier
        // option.
        this.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(option != null ? option.getIcon() : 0, 0, 0, 0);
        TextViewBindingAdapter.setText(this.labelText, label);
        // The visibility binding gets true only for a non-empty label; for example, a label of ""
        // gives false, the same as null.
        BindingAdaptersKt.setVisibilityBinding(this.labelText, label != null && !label.isEmpty());
        // With no option the listener is set to null, so a reused row does not run a stale action.
        getRoot().setOnClickListener(option != null ? v -> option.onClick() : null);
    }
}
