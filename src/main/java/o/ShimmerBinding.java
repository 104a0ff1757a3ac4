/*
 * Base binding for a layout wrapped in a ShimmerFrameLayout, with a bindable Boolean loading flag
 * that a subclass binds to it.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Boxed, so it starts null rather than false.
   */
  @Bindable
  protected Boolean loading;

  protected ShimmerBinding(Object component, View view, int localFieldCount,
      ShimmerFrameLayout shimmerLayout) {
    super( component, view, localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
