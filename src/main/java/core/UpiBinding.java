/*
 * Turns the upi layout into a typed object. inflate builds the view tree and passes its root to
 * bind, which finds the loader by id. If the loader is missing, bind throws with the resource name
 * of the missing id. The root is cast to FrameLayout, so the layout's root must be one.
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

/** View binding of the UPI payment screen (upi.xml): a loader over the payment app. */
public final class UpiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loader;

  private UpiBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout's own root; attaching is then done
    // by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiBinding bind(@NonNull View rootView) {
    ProgressBar loader = ViewBindings.findChildViewById(rootView, R.id.loader);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.loader));
    }
    return new UpiBinding((FrameLayout) rootView, loader);
  }
}
