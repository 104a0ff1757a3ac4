/*
 * Binds the download block's layout, whose root is a LinearLayout holding three buttons. inflate
 * always inflates unattached and then hands the root to bind. bind looks up the three buttons by
 * id and fails fast, naming the first one it cannot find.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * Holds the buttons of the wallet app's download block (download, install, retry), included in
 * the wallet onboarding's success screen.
 */
public final class DownloadAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button installButton;

  @NonNull
  public final Button retryButton;

  private DownloadAppBinding(@NonNull LinearLayout rootView, @NonNull Button downloadButton,
      @NonNull Button installButton, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.installButton = installButton;
    this.retryButton = retryButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.download_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break reports the button that was missing.
    // Buttons are checked in the order download, install, retry.
    missingId: {
      id = R.id.btnDownload;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      Button installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new DownloadAppBinding((LinearLayout) rootView, downloadButton, installButton,
          retryButton);
    }
    // getResourceName gives the missing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
