package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Click on the enter-manually button of the OTP helper view. */
public final class OtpReceivedClickListener implements View.OnClickListener {
    private final OTPHelperView view;

    public OtpReceivedClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OTPHelperView.performNotifyOtpReceived(view);
    }
}
