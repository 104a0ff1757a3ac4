/*
 * Data-binding base for a layout with no bound views or variables; it only passes the binding
 * component, root view and local field count to ViewDataBinding.
 */
package o;

import android.view.View;

public abstract class EmptyLayoutBinding extends androidx.databinding.ViewDataBinding {
    protected EmptyLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
