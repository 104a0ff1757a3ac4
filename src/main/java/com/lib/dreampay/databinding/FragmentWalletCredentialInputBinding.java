/*
 * Holds typed references to eight child views of the fragment_wallet_credential_input layout,
 * whose root must be a LinearLayout. inflate always inflates detached, adds the root to parent
 * itself only when asked, and then hands it to bind. bind looks the views up by id in a fixed
 * order. It either builds the binding in one step or throws, naming the first id it could not
 * find, so a half-filled binding is never returned.
 */
package com.lib.dreampay.databinding;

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

import com.lib.dreampay.R;

/** View binding of fragment_wallet_credential_input.xml, the screen that links a wallet to the customer's phone. */
public final class FragmentWalletCredentialInputBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the view it is given to LinearLayout, so
   * a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bannerView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final Button cancelButton;

  private FragmentWalletCredentialInputBinding(@NonNull LinearLayout rootView, @NonNull View bannerView, @NonNull ImageView logoImage, @NonNull TextView linkTitle, @NonNull TextView phoneText, @NonNull TextView descText, @NonNull ProgressBar progressBar, @NonNull Button linkButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.logoImage = logoImage;
    this.linkTitle = linkTitle;
    this.phoneText = phoneText;
    this.descText = descText;
    this.progressBar = progressBar;
    this.linkButton = linkButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletCredentialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root with parent's layout
    // params without adding it. If attachToParent is true while parent is null, the addView below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletCredentialInputBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the throw after this block. id still holds the id
    // last tried, so the message names that view. For example, a layout without logo_image gives
    // "Missing required view with ID: <package>:id/logo_image".
    missingId: {
      id = R.id.banner_view;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.link_button;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found their view.
      return new FragmentWalletCredentialInputBinding((LinearLayout) rootView, bannerView, logoImage, linkTitle, phoneText, descText, progressBar, linkButton, cancelButton);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
