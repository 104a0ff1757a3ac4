package sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

import o.CardHealthBinding;

/**
 * Holds the views of fragment_add_card that the add-card screen uses: the card number, expiry and
 * CVV fields with their layouts, the card's health line, the consent view and the proceed button.
 */
public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final DPayEditText cardNumber;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final SecureEditText cvvNumber;

  @NonNull
  public final TextInputLayout validityLayout;

  @NonNull
  public final SecureEditText validityNumber;

  @NonNull
  public final CardConsentView consentView;

  @NonNull
  public final CardHealthBinding healthView;

  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull DPayEditText cardNumber,
      @NonNull TextInputLayout cardNumberLayout, @NonNull TextInputLayout cvvLayout,
      @NonNull SecureEditText cvvNumber, @NonNull TextInputLayout validityLayout,
      @NonNull SecureEditText validityNumber, @NonNull CardConsentView consentView,
      @NonNull CardHealthBinding healthView) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.cvvLayout = cvvLayout;
    this.cvvNumber = cvvNumber;
    this.validityLayout = validityLayout;
    this.validityNumber = validityNumber;
    this.consentView = consentView;
    this.healthView = healthView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addCard;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      DPayEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cvvLayout;
      TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.cvvNumber;
      SecureEditText cvvNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvvNumber == null) {
        break missingId;
      }

      id = R.id.validityLayout;
      TextInputLayout validityLayout = ViewBindings.findChildViewById(rootView, id);
      if (validityLayout == null) {
        break missingId;
      }

      id = R.id.validityNumber;
      SecureEditText validityNumber = ViewBindings.findChildViewById(rootView, id);
      if (validityNumber == null) {
        break missingId;
      }

      id = R.id.viewSaveCardConsent;
      CardConsentView consentView = ViewBindings.findChildViewById(rootView, id);
      if (consentView == null) {
        break missingId;
      }

      // The included health layout is bound by its own class.
      id = R.id.viewCardHealth;
      View healthView = ViewBindings.findChildViewById(rootView, id);
      if (healthView == null) {
        break missingId;
      }

      return new FragmentAddCardBinding((ConstraintLayout) rootView, btnProceed, cardNumber,
          cardNumberLayout, cvvLayout, cvvNumber, validityLayout, validityNumber, consentView,
          CardHealthBinding.bind(healthView));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
