/*
 * Binding base whose only addition to ViewDataBinding is a reference to one FrameLayout, supplied
 * by a subclass constructor.
 */
package common;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout container;

    protected FrameContainerBinding(Object bindingComponent, View root,
                                    int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
