/*
 * Binds a layout with a ConstraintLayout root to eight typed fields: two Buttons, four TextViews,
 * an AppCompatImageView and a ProgressBar. bind resolves eleven ids in order and throws a
 * NullPointerException naming the first one absent. barrier2, link_icon and small_divider must
 * exist for bind to succeed but are not kept in fields. inflate builds the tree and hands its root
 * to bind.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletCredentialInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDesc;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final TextView linkWithText;

  @NonNull
  public final TextView noAccountText;

  /**
   * Holds the image found at logo. link_icon is also an AppCompatImageView, so only the argument
   * order in bind separates the two.
   */
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView mobileNumberText;

  /**
   * Both Buttons are positional, cancel before proceed. Swapping them here or in bind still
   * compiles but puts each button in the other's field.
   */
  private WalletCredentialInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDesc, @NonNull Button cancelButton, @NonNull Button proceedButton,
      @NonNull TextView linkWithText, @NonNull TextView noAccountText,
      @NonNull AppCompatImageView logoImage, @NonNull ProgressBar progressBar,
      @NonNull TextView mobileNumberText) {
    this.rootView = rootView;
    this.accountDesc = accountDesc;
    this.cancelButton = cancelButton;
    this.proceedButton = proceedButton;
    this.linkWithText = linkWithText;
    this.noAccountText = noAccountText;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.mobileNumberText = mobileNumberText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCredentialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for LayoutParams only. The root is attached by addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCredentialInputBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor, with id naming the
    // view that was not found. If logo is absent, the seven earlier lookups succeed and the
    // exception names logo.
    missingId: {
      id = R.id.account_desc;
      TextView accountDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountDesc == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      Button actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_proceed;
      Button actionProceed = ViewBindings.findChildViewById(rootView, id);
      if (actionProceed == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.label_link_with;
      TextView labelLinkWith = ViewBindings.findChildViewById(rootView, id);
      if (labelLinkWith == null) {
        break missingId;
      }

      id = R.id.label_no_account;
      TextView labelNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelNoAccount == null) {
        break missingId;
      }

      id = R.id.link_icon;
      AppCompatImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.small_divider;
      View smallDivider = ViewBindings.findChildViewById(rootView, id);
      if (smallDivider == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // Positional mapping: actionCancel goes to cancelButton, actionProceed to proceedButton,
      // labelLinkWith to linkWithText, labelNoAccount to noAccountText and tvMobileNumber to
      // mobileNumberText. The cast requires the root to be a ConstraintLayout.
      return new WalletCredentialInputBinding((ConstraintLayout) rootView, accountDesc,
          actionCancel, actionProceed, labelLinkWith, labelNoAccount, logo, progressBar,
          tvMobileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
