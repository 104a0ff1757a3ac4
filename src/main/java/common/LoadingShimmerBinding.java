package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base binding for the loading shimmer. The subclass binds the checked variable, which shows the
 * shimmer and starts it.
 */
public abstract class LoadingShimmerBinding extends ViewDataBinding {
    public final ShimmerFrameLayout loadingView;

    @Bindable
    protected Boolean checked;

    protected LoadingShimmerBinding(Object bindingComponent, View root, int localFieldCount,
                                    ShimmerFrameLayout loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setChecked(Boolean checked);
}
