/*
 * Binds the pay-later link screen's views to typed fields. inflate builds the layout and passes it
 * to bind. bind looks up the seven views in a fixed order and stops at the first one that is
 * missing, then throws naming that id. The field names differ from the layout ids: titleView is
 * link_title, continueButton is link_button and closeButton is cancel_button.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core.R;

/**
 * View binding of fragment_wallet_credential_input.xml as the pay-later link screen names its views
 * (its title, phone, description, continue and close).
 */
public final class FragmentWalletCredentialInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button closeButton;

  private FragmentWalletCredentialInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage, @NonNull TextView titleView, @NonNull TextView phoneView, @NonNull TextView descriptionView, @NonNull ProgressBar progressBar, @NonNull Button continueButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleView = titleView;
    this.phoneView = phoneView;
    this.descriptionView = descriptionView;
    this.progressBar = progressBar;
    this.continueButton = continueButton;
    this.closeButton = closeButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletCredentialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards by hand. A non-null parent still
    // supplies the layout params. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletCredentialInputBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and breaks out of the block, id still
    // holds the id that was missing, and the throw below names it.
    int id;
    // Every lookup that succeeds falls through to the return at the end of the block. The only way
    // out of the block without returning is a break, so reaching the code after it always means a
    // view was missing.
    missingId: {
      id = R.id.logo_image;
      // ViewBindings.findChildViewById looks among rootView's descendants, not at rootView itself.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.link_title;
      // The ids are checked in order. For example, if logo_image is found but link_title is not,
      // id equals R.id.link_title when the block breaks, and the message names link_title.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.link_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException
      // here, even though all the views were found.
      return new FragmentWalletCredentialInputBinding((LinearLayout) rootView, logoImage, titleView, phoneView, descriptionView, progressBar, continueButton, closeButton);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view rather than giving a number.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
