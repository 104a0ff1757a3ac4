package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Base of the player controls layout's binding: the layout's root, a FrameLayout. */
public abstract class ActivityResultLauncherKt extends ViewDataBinding {
    public final FrameLayout rootLayout;

    protected ActivityResultLauncherKt(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
