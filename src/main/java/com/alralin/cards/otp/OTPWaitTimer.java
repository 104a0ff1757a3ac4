/*
 * Counts down the wait for an OTP on behalf of an OTPHelperView, ticking once a second. Each tick
 * stores the whole seconds left in the view's remainingWaitSeconds and shows them in the timer
 * text, for example "(12s)". At the end, it zeroes that field and tells the listener the wait has
 * finished.
 */
package com.alralin.cards.otp;

import android.os.CountDownTimer;
import android.widget.TextView;

import core.OTPHelperEventListener;

public final class OTPWaitTimer extends CountDownTimer {
    final OTPHelperView owner;

    OTPWaitTimer(OTPHelperView view, long millisInFuture) {
        super(millisInFuture, 1000);
        this.owner = view;
    }

    @Override
    public void onTick(long p0) {
        long seconds = p0 / (long) 1000;
        // Truncating division, so 12999 ms left is stored and shown as 12.
        this.owner.remainingWaitSeconds = (int) seconds;
        TextView timerTextView = OTPHelperView.getTimerTextView(this.owner);
        if (timerTextView != null) {
            timerTextView.setText((CharSequence) new StringBuilder().append('(').append(seconds).append("s)").toString());
        }
    }

    @Override
    public void onFinish() {
        this.owner.remainingWaitSeconds = 0;
        OTPHelperEventListener listener = OTPHelperView.getListener(this.owner);
        if (listener != null) {
            listener.onOtpWaitTimerFinished();
        }
    }
}
