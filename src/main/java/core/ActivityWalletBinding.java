/*
 * Binds the wallet layout to typed fields. inflate builds the view tree and passes it to bind,
 * which finds the progress bar by id and wraps the root. The constructor is private, so instances
 * come only from those two methods. Each instance therefore holds a progress bar that was actually
 * found.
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

import com.lib.dreampay.R;

/**
 * WalletActivity's view (layout activity_wallet): the progress bar it shows while a wallet step runs.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityWalletBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false. When attaching is asked for, the root is added by hand
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id = R.id.progress_bar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    // A layout without progress_bar fails here at once, naming the missing id, instead of yielding
    // a binding with a null field.
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast expects the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new ActivityWalletBinding((FrameLayout) rootView, progressBar);
  }
}
