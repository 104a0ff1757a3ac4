/*
 * Counts down the auto-submit delay for an OTPHelperView, ticking once a second. Each tick
 * rewrites the view's submit text with the whole seconds left. When the countdown ends, it passes
 * the view's current OTP value to the listener tagged "auto". The view creates, starts and cancels
 * it.
 */
package com.alralin.cards.otp;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lib.dreampay.R;
import core.OTPHelperEventListener;

public final class OTPAutoSubmitTimer extends CountDownTimer {
    final OTPHelperView owner;

    OTPAutoSubmitTimer(OTPHelperView view, long millisInFuture) {
        super(millisInFuture, 1000);
        this.owner = view;
    }

    @Override
    public void onTick(long p0) {
        // Integer division drops the remainder, so 4999 ms left shows as 4 seconds.
        long seconds = p0 / (long) 1000;
        TextView submitTextView2 = OTPHelperView.getSubmitTextView(this.owner);
        if (submitTextView2 != null) {
            submitTextView2.setText((CharSequence) this.owner.getResources().getString(R.string.dpay_otp_auto_submitting, new Object[]{Long.valueOf(seconds)}));
        }
    }

    @Override
    public void onFinish() {
        OTPHelperEventListener listener2 = OTPHelperView.getListener(this.owner);
        if (listener2 != null) {
            listener2.onOtpSubmitted(OTPHelperView.getOtpValue(this.owner), "auto");
        }
    }
}
