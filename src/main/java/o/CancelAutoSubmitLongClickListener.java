package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

/** Long press on the cancel-auto-submit button of the OTP helper view. */
public final class CancelAutoSubmitLongClickListener implements View.OnLongClickListener {
    private final OTPHelperView view;

    public CancelAutoSubmitLongClickListener(OTPHelperView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        return OTPHelperView.performCancelAutoSubmit(view);
    }
}
