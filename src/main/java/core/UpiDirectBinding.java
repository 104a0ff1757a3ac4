/*
 * Binds the upi_direct layout to a typed object holding its root and progress view. Both inflate
 * overloads build the tree and hand its root to bind. If the layout has no progress_view child,
 * bind fails with that id's resource name rather than returning a partial binding. The cast needs
 * the layout's root to be a FrameLayout.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of the UPI direct screen (upi_direct.xml): a progress view over the SDK's flow. */
public final class UpiDirectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  private UpiDirectBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false, so root is the layout itself and not the parent; the
    // addView below then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.upi_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiDirectBinding bind(@NonNull View rootView) {
    ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
    if (progressView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.progress_view));
    }
    return new UpiDirectBinding((FrameLayout) rootView, progressView);
  }
}
