/*
 * Abstract binding for a loading placeholder: it holds the shimmer container view and a bindable
 * loading flag, whose setter a concrete subclass implements.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {

    @Bindable
    protected Boolean loading;

    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerLoadingBinding(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setLoading(Boolean loading);
}
