/*
 * Abstract data-binding base that passes its constructor arguments to ViewDataBinding and exposes
 * title, position and count as bindable properties for layout expressions.
 */
package sdk;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ExtensionBinding extends ViewDataBinding {

    protected ExtensionBinding(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);
    }

    @Bindable
    protected String title;

    @Bindable
    protected Integer position;

    @Bindable
    protected Integer count;
}
