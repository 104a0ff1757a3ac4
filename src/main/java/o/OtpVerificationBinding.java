/*
 * Holds the mobile-verify sheet's views as final fields, each set once in the constructor, plus
 * the bindable view model that a subclass stores through setViewModel. Two fields are second names
 * for views already held: otpLayout is the same OtpLayout as otpInputLayout, and mobileNumberInput
 * is the same PrefixEditTextView as mobileEditText.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the mobile-verify sheet's binding (layout bottomsheet_mobile_verify; OtpVerificationBindingImpl
 * binds it): the number step (input, consent checkbox, submit), the code step (number shown, code
 * boxes, resend timer) and the help text shown on an error. The sheet reads the code boxes as
 * otpLayout and the number input as mobileNumberInput.
 */
public abstract class OtpVerificationBinding extends ViewDataBinding {
    public final LinearLayout checkboxLayout;
    public final ImageView checkboxImage;
    public final PrimaryButton submitButton;
    public final D11TextView actionText;
    public final ImageView closeImage;
    public final TextInputLayout mobileInputLayout;
    public final Group errorGroup;
    public final Group inputGroup;
    public final PrefixEditTextView mobileEditText;
    public final D11TextView helpText;
    public final OtpLayout otpInputLayout;
    public final ProgressBar progressBar;
    public final D11TextView titleText;
    public final D11TextView mobileNumberText;
    public final D11TextView linkText;
    public final D11TextView timerLabelText;
    public final D11TextView timerText;
    /**
     * Not a separate view: the constructor gives it the otpInputLayout argument, so a change made
     * through either field reaches the same OtpLayout.
     */
    public final OtpLayout otpLayout;
    /**
     * Likewise it gets the mobileEditText argument; the constructor takes no argument of its own
     * for this field or otpLayout.
     */
    public final PrefixEditTextView mobileNumberInput;
    @Bindable
    protected OtpVerificationViewModel viewModel;

    protected OtpVerificationBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout checkboxLayout, ImageView checkboxImage, PrimaryButton submitButton, D11TextView actionText, ImageView closeImage, TextInputLayout mobileInputLayout, Group errorGroup, Group inputGroup, PrefixEditTextView mobileEditText, D11TextView helpText, OtpLayout otpInputLayout, ProgressBar progressBar, D11TextView titleText, D11TextView mobileNumberText, D11TextView linkText, D11TextView timerLabelText, D11TextView timerText) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.checkboxLayout = checkboxLayout;
        this.checkboxImage = checkboxImage;
        this.submitButton = submitButton;
        this.actionText = actionText;
        this.closeImage = closeImage;
        this.mobileInputLayout = mobileInputLayout;
        this.errorGroup = errorGroup;
        this.inputGroup = inputGroup;
        this.mobileEditText = mobileEditText;
        this.helpText = helpText;
        this.otpInputLayout = otpInputLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.mobileNumberText = mobileNumberText;
        this.linkText = linkText;
        this.timerLabelText = timerLabelText;
        this.timerText = timerText;
        // These copy the constructor arguments, not the fields above, so both names hold the same
        // reference whatever order the assignments run in.
        this.otpLayout = otpInputLayout;
        this.mobileNumberInput = mobileEditText;
    }

    public OtpVerificationViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The subclass decides how storing the model updates the views; getViewModel returns whatever
     * it stored.
     */
    public abstract void setViewModel(OtpVerificationViewModel viewModel);
}
