/*
 * Binds a layout with a ConstraintLayout root to typed fields for a proceed button, card number,
 * validity and CVV inputs with their TextInputLayouts, a nested CardHealthBinding and a
 * CardConsentView. inflate creates the view tree and passes its root to bind. bind walks fourteen
 * ids in order, requires every one, and throws a NullPointerException naming the first that is
 * absent. The barriers, the CardView, layout_logo and the ScrollView must be present for bind to
 * succeed even though no field holds them, so removing them from the layout makes binding fail.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

public final class AddCardBinding implements ViewBinding {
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

  /**
   * Holds a binding built by CardHealthBinding.bind over the subtree found at viewCardHealth, not
   * a plain view. Its children are reached through that binding.
   */
  @NonNull
  public final CardHealthBinding healthView;

  @NonNull
  public final CardConsentView consentView;

  @NonNull
  public final TextInputLayout validityLayout;

  @NonNull
  public final SecureEditText validityNumber;

  /**
   * The arguments are positional and follow the order bind() passes them, not the field order.
   * validityLayout and validityNumber come before healthView and consentView, so reordering either
   * list would silently swap same-typed views.
   */
  private AddCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnProceed,
      @NonNull DPayEditText cardNumber, @NonNull TextInputLayout cardNumberLayout,
      @NonNull TextInputLayout cvvLayout, @NonNull SecureEditText cvvNumber,
      @NonNull TextInputLayout validityLayout, @NonNull SecureEditText validityNumber,
      @NonNull CardHealthBinding healthView, @NonNull CardConsentView consentView) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.cvvLayout = cvvLayout;
    this.cvvNumber = cvvNumber;
    this.validityLayout = validityLayout;
    this.validityNumber = validityNumber;
    this.healthView = healthView;
    this.consentView = consentView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater. The manual addView below runs when
    // attachToParent is true, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup exits this labeled block with id left at the failing resource, so the
    // code after the block reports exactly that view. If cvvNumber is absent, for instance, the
    // first seven lookups succeed and the message names cvvNumber.
    missingId: {
      // The MaterialButton found under the addCard id is the one stored in the btnProceed field.
      id = R.id.addCard;
      MaterialButton addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.barrierConsents;
      Barrier barrierConsents = ViewBindings.findChildViewById(rootView, id);
      if (barrierConsents == null) {
        break missingId;
      }

      id = R.id.barrierCvv;
      Barrier barrierCvv = ViewBindings.findChildViewById(rootView, id);
      if (barrierCvv == null) {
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

      id = R.id.cvAddCard;
      CardView cvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAddCard == null) {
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

      id = R.id.layout_logo;
      View layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.viewCardHealth;
      View viewCardHealth = ViewBindings.findChildViewById(rootView, id);
      if (viewCardHealth == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, before the consent view is
      // looked up. If viewSaveCardConsent is then absent, this nested binding is dropped and the
      // exception names viewSaveCardConsent.
      CardHealthBinding binding_viewCardHealth = CardHealthBinding.bind(viewCardHealth);

      id = R.id.viewSaveCardConsent;
      CardConsentView viewSaveCardConsent = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveCardConsent == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order, with addCard going into btnProceed
      // and the nested health binding after validityNumber. The cast requires the root to be a
      // ConstraintLayout.
      return new AddCardBinding((ConstraintLayout) rootView, addCard, cardNumber, cardNumberLayout,
          cvvLayout, cvvNumber, validityLayout, validityNumber, binding_viewCardHealth,
          viewSaveCardConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
