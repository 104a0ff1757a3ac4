package o;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that is one linear container with no variables (its implementation is
 * {@link LinearContainerBindingImpl}).
 */
public abstract class LinearContainerBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
