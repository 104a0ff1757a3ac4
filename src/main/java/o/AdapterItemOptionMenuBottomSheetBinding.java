/*
 * Binds one menu option, held as a plain Object, to a single TextView root. setModel stores the
 * option, sets dirty bit 1 and requests a rebind. executeBindings then picks the title, start icon
 * and click action by the option's runtime type. The listener lambdas capture the option present
 * at bind time, so a later setModel needs a rebind before taps reach the new option.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.MenuPresenter;
import shared.PopupMenuItem;

/**
 * One option of a popup menu sheet (layout pop_up_menu_item, also inflated by its id 2131558488):
 * its title with its icon before it; a tap runs the option. Its variable (49) is the option: the
 * chat list's create-group sheet gives a common.MenuPresenter, the chat window's sheet a
 * shared.PopupMenuItem. Bits: 1 the option, 2 a full rebind.
 */
public class AdapterItemOptionMenuBottomSheetBinding extends ViewDataBinding {
    public final TextView titleText;
    @Bindable
    protected Object model;
    /**
     * -1 leaves every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    public AdapterItemOptionMenuBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) root;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 49 is the only variable id handled; setModel takes an Object, so any value is accepted
        // here without a cast.
        if (49 != variableId) {
            return false;
        }
        setModel(variable);
        return true;
    }

    public void setModel(Object model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public Object getModel() {
        return model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Nothing is rewritten unless bit 1 (new option) or bit 2 (full rebind) is set.
        if ((dirtyFlags & 3) == 0) {
            return;
        }
        Object option = this.model;
        String title = null;
        int icon = 0;
        View.OnClickListener click = null;
        // An option that is neither type, or null, keeps title null, icon 0 and click null, so the
        // text is cleared, no start drawable is shown and the tap listener is removed.
        if (option instanceof MenuPresenter) {
            MenuPresenter presenter = (MenuPresenter) option;
            title = presenter.getLabel();
            icon = presenter.getIcon();
            // The lambda captures this presenter, so a tap reaches the option bound in this pass,
            // not any later one.
            click = v -> presenter.onClick();
        } else if (option instanceof PopupMenuItem) {
            PopupMenuItem item = (PopupMenuItem) option;
            title = item.getTitle();
            icon = item.getIcon();
            click = v -> item.onClick();
        }
        TextViewBindingAdapter.setText(this.titleText, title);
        // Only the start slot gets a drawable; 0 in the other three slots means none, and 0 at the
        // start removes the icon.
        this.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        // The root is the TextView, so the whole row is the tap target.
        this.titleText.setOnClickListener(click);
    }
}
