/*
 * Abstract binding for a clickable item layout with two bindable variables, an enabled flag and a
 * click listener, whose setters a concrete subclass implements.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableItemBinding extends ViewDataBinding {

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected View.OnClickListener clickListener;

    protected ClickableItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setEnabled(Boolean enabled);
}
