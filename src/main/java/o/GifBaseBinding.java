package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for data-binding classes; it only forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
public abstract class GifBaseBinding extends ViewDataBinding {


    /**
     * @param bindingComponent The binding component.
     * @param root             The root View being bound.
     * @param localFieldCount  The number of observed fields.
     */
    protected GifBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
