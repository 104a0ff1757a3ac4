/*
 * Click listener bound to one OTP helper view; every click on its view is forwarded to the static
 * OTPHelperView.handleHelperClick with that helper.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpHelperClickListener implements View.OnClickListener {
    public final OTPHelperView helper;

    public OtpHelperClickListener(OTPHelperView helperView) {
        this.helper = helperView;
    }

    @Override
    public final void onClick(View view) {
        OTPHelperView.handleHelperClick(this.helper);
    }
}
