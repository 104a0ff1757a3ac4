/*
 * Abstract data-binding base that holds the bindable CheckBoxItem, which subclasses read when they
 * rebind their views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckBoxBinding extends ViewDataBinding {
    @Bindable
    protected CheckBoxItem mItem;

    protected BaseCheckBoxBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
