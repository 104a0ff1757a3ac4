/*
 * Inflates the wallet onboarding layout, checks that it contains the required fragment container,
 * and wraps its root RelativeLayout. Both inflate overloads end in bind, which is the only place
 * the check runs.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

public final class ActivityWalletOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityWalletOnboardingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and addView below attaches it when asked. This way
    // the returned root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_wallet_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception,
    // with id still holding the resource that was not found.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityWalletOnboardingBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
