/*
 * Binds a layout with a ConstraintLayout root to fourteen typed fields: a submit MaterialButton, a
 * TextInputLayout, a ProgressBar, a HyperLinkTextView, two LinearLayouts and eight TextViews.
 * inflate creates the view tree and passes its root to bind. bind resolves nineteen ids in order
 * and throws a NullPointerException naming the first one not found. The views at barrier3,
 * barrier4, bottom_view, input_otp and lblOTPMobile must be present for bind to succeed though no
 * field keeps them. Because most fields are TextViews, the constructor's positional order is what
 * ties each id to its field.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class VerifyCredentialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout termsLayout;

  /**
   * Holds the view at otpMobileNumber, not lblOTPMobile. Both are TextViews, so only the argument
   * order in bind decides which one lands here.
   */
  @NonNull
  public final TextView mobileNumberText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the TextInputLayout found at til_otp. The TextInputEditText at input_otp is looked up
   * separately in bind and is not stored.
   */
  @NonNull
  public final TextInputLayout otpLayout;

  @NonNull
  public final TextView otpLeftText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final HyperLinkTextView termsText;

  @NonNull
  public final TextView resendOtpText;

  @NonNull
  public final TextView resendTimerText;

  @NonNull
  public final TextView timeLeftLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView otpHint;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Arguments are positional and mostly TextViews, so swapping two of them here or in bind still
   * compiles but wires the wrong view. resendOtpText and resendTimerText are one such pair.
   */
  private VerifyCredentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull LinearLayout termsLayout,
      @NonNull TextView mobileNumberText, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout otpLayout, @NonNull TextView otpLeftText,
      @NonNull TextView dueDateText, @NonNull HyperLinkTextView termsText,
      @NonNull TextView resendOtpText, @NonNull TextView resendTimerText,
      @NonNull TextView timeLeftLabel, @NonNull TextView title, @NonNull TextView otpHint,
      @NonNull LinearLayout timerLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.termsLayout = termsLayout;
    this.mobileNumberText = mobileNumberText;
    this.progressBar = progressBar;
    this.otpLayout = otpLayout;
    this.otpLeftText = otpLeftText;
    this.dueDateText = dueDateText;
    this.termsText = termsText;
    this.resendOtpText = resendOtpText;
    this.resendTimerText = resendTimerText;
    this.timeLeftLabel = timeLeftLabel;
    this.title = title;
    this.otpHint = otpHint;
    this.timerLayout = timerLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater. The addView below attaches the root
    // when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_verify_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCredentialBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each lookup that returns null breaks out of this block with id still set, and the throw
    // after it reports that resource. If tvResendTimer is absent, for example, fourteen lookups
    // succeed before the message names tvResendTimer.
    missingId: {
      id = R.id.action_submit;
      MaterialButton actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.input_otp;
      TextInputEditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.lblOTPMobile;
      TextView lblOTPMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblOTPMobile == null) {
        break missingId;
      }

      id = R.id.llPayLaterTerms;
      LinearLayout llPayLaterTerms = ViewBindings.findChildViewById(rootView, id);
      if (llPayLaterTerms == null) {
        break missingId;
      }

      id = R.id.otpMobileNumber;
      TextView otpMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpMobileNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tvOtpLeftPreString;
      TextView tvOtpLeftPreString = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpLeftPreString == null) {
        break missingId;
      }

      id = R.id.tvPayLaterDueDate;
      TextView tvPayLaterDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLaterDueDate == null) {
        break missingId;
      }

      id = R.id.tvPayLaterTnC;
      HyperLinkTextView tvPayLaterTnC = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLaterTnC == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvResendTimer;
      TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }

      id = R.id.tvTimeLeftLabel;
      TextView tvTimeLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeftLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.otp_hint;
      TextView otpHint = ViewBindings.findChildViewById(rootView, id);
      if (otpHint == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // The mapping here is positional: llPayLaterTerms becomes termsLayout, tvOtpLeftPreString
      // becomes otpLeftText and tvPayLaterDueDate becomes dueDateText. The cast requires a
      // ConstraintLayout root.
      return new VerifyCredentialBinding((ConstraintLayout) rootView, actionSubmit, llPayLaterTerms,
          otpMobileNumber, progressBar, tilOtp, tvOtpLeftPreString, tvPayLaterDueDate,
          tvPayLaterTnC, tvResendOtp, tvResendTimer, tvTimeLeftLabel, title, otpHint, timerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
