package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Click on the submit button of the OTP helper view. */
public final class ManualOtpSubmitClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public ManualOtpSubmitClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OTPHelperView.performManualSubmit(view);
    }
}
