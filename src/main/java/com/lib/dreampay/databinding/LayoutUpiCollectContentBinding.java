/*
 * Only bind is offered, so it takes a root that is already inflated. It looks up three children by
 * id in order and throws, naming the first one missing. The health_banner view is not stored as it
 * is: it goes to UpiAppHealthBinding.bind, and the field keeps that nested binding.
 */
package com.lib.dreampay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

import o.UpiAppHealthBinding;

/** View binding of layout_upi_collect_content.xml: the UPI id field, its error and the collect way's health. */
public final class LayoutUpiCollectContentBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout upiErrorText;

  @NonNull
  public final TextInputEditText vpaInput;

  /**
   * Built in bind from the health_banner view, so the banner's own children are reached through
   * this nested binding.
   */
  @NonNull
  public final UpiAppHealthBinding healthBanner;

  private LayoutUpiCollectContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout upiErrorText, @NonNull TextInputEditText vpaInput,
      @NonNull UpiAppHealthBinding healthBanner) {
    this.rootView = rootView;
    this.upiErrorText = upiErrorText;
    this.vpaInput = vpaInput;
    this.healthBanner = healthBanner;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiCollectContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upi_error_text;
      TextInputLayout upiErrorText = ViewBindings.findChildViewById(rootView, id);
      if (upiErrorText == null) {
        break missingId;
      }

      id = R.id.vpa_input;
      TextInputEditText vpaInput = ViewBindings.findChildViewById(rootView, id);
      if (vpaInput == null) {
        break missingId;
      }

      id = R.id.health_banner;
      // Typed as a plain View because it only feeds UpiAppHealthBinding.bind. If that call throws,
      // this bind throws too.
      View healthBanner = ViewBindings.findChildViewById(rootView, id);
      if (healthBanner == null) {
        break missingId;
      }

      return new LayoutUpiCollectContentBinding((LinearLayout) rootView, upiErrorText, vpaInput,
          UpiAppHealthBinding.bind(healthBanner));
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
