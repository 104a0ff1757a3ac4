package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Click on the resend button of the OTP helper view. */
public final class ResendOtpClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public ResendOtpClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OTPHelperView.performResendRequested(view);
    }
}
