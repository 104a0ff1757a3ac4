package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of ConstraintBinding's layout, which binds no variables: it keeps no view
 * fields (ConstraintBinding passes none up) and adds nothing to ViewDataBinding.
 */
public abstract class ConstraintRootBinding extends ViewDataBinding {
    protected ConstraintRootBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
