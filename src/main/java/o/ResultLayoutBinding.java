package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the result notification layout's binding (ResultContractBinding): a root with the
 * notification's icon, progress and titles, and no variables.
 */
public abstract class ResultLayoutBinding extends ViewDataBinding {
    protected ResultLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
