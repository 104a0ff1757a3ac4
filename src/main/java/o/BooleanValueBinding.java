/*
 * Android data-binding base class with one bindable Boolean value that generated layout bindings
 * read and set.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanValueBinding extends ViewDataBinding {
    @Bindable
    protected Boolean value;

    protected BooleanValueBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
