/*
 * A compound view that walks a user through receiving a one-time password using three panels:
 * waiting, not detected and submit. The host drives it through setState with integer codes,
 * supplies the received code through setOtpValue, and is called back through an
 * OTPHelperEventListener. Two CountDownTimer subclasses in this package do the timing:
 * OTPWaitTimer counts down the wait and writes remainingWaitSeconds, and OTPAutoSubmitTimer counts
 * down to an automatic submit. Both timers read this view's fields through its static accessors.
 * Set the wait seconds, submit seconds and resend limit before entering the states that read them,
 * and call release when finished.
 */
package com.alralin.cards.otp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import o.CancelAutoSubmitLongClickListener;
import com.lib.dreampay.R;
import kotlin.jvm.internal.Intrinsics;
import o.ResendOtpClickListener;
import o.OtpNotDetectedClickListener;
import core.OTPHelperEventListener;
import o.OtpReceivedClickListener;
import o.ManualOtpSubmitClickListener;

public final class OTPHelperView extends ConstraintLayout {
    private Button cancelAutoSubmitButton;
    private Button enterManuallyAltButton;
    private Button enterManuallyButton;
    private ConstraintLayout otpNotDetectedState;
    private ConstraintLayout otpSubmitState;
    /**
     * Length of the auto-submit countdown in seconds; every constructor sets it to 5, and it is
     * read only when a countdown starts.
     */
    private int otpSubmitSeconds;
    private TextView otpTextView;
    private String otpValue;
    /**
     * Length of the wait countdown in seconds; it stays 0 until setOtpWaitTimerValue is called, so
     * entering state 1 before that starts a 0 ms countdown.
     */
    private int otpWaitSeconds;
    private TextView otpTimerValue;
    private TextView submitTextView;
    private TextView selectOneMsgTextView;
    /**
     * Number of resend clicks so far; only onResendRequested raises it, and nothing in this class
     * lowers it.
     */
    private int resendCount;
    private OTPHelperEventListener listener;
    /**
     * Resends allowed; it defaults to 0, so unless it is set, the first entry into state 5 finds 0
     * <= 0 and disables resend.
     */
    private int resendLimit;
    private Button resendOtpButton;
    /**
     * Last code passed to setState, kept even for codes that setState otherwise ignores.
     */
    private int state;
    private Button submitOtpButton;
    /**
     * Current countdowns, replaced on each start and kept so that state changes, setOtpValue and
     * release can cancel them.
     */
    private CountDownTimer waitTimer;
    private CountDownTimer autoSubmitTimer;
    private ConstraintLayout waitingForOtpState;
    /**
     * Package-private so OTPWaitTimer can write the seconds left on each tick; currentTimerValue
     * reads it back.
     */
    int remainingWaitSeconds;

    /**
     * The static accessors let the timer classes in this package read this view's private fields.
     */
    public static final String getOtpValue(OTPHelperView $this) {
        return $this.otpValue;
    }

    public static final OTPHelperEventListener getListener(OTPHelperView $this) {
        return $this.listener;
    }

    public static final TextView getTimerTextView(OTPHelperView $this) {
        return $this.otpTimerValue;
    }

    public static final TextView getSubmitTextView(OTPHelperView $this) {
        return $this.submitTextView;
    }

    /**
     * All three constructors set the same defaults before inflating, so otpValue starts empty and
     * auto-submit lasts 5 seconds until changed.
     */
    public OTPHelperView(Context context) {
        super(context);
        this.otpValue = "";
        this.otpSubmitSeconds = 5;
        Intrinsics.checkNotNullParameter(context, "context");
        initViews(context);
    }

    public OTPHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.otpValue = "";
        this.otpSubmitSeconds = 5;
        Intrinsics.checkNotNullParameter(context, "context");
        initViews(context);
    }

    public OTPHelperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.otpValue = "";
        this.otpSubmitSeconds = 5;
        Intrinsics.checkNotNullParameter(context, "context");
        initViews(context);
    }

    /**
     * Takes effect on the next auto-submit countdown; a countdown already running keeps its
     * length.
     */
    public final void setOtpSubmitSeconds(int value) {
        this.otpSubmitSeconds = value;
    }

    /**
     * Inflates the layout into this view and caches its children; any lookup may return null, so
     * every later use is null-checked, and a button missing from the layout gets no listener.
     */
    private final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_otp_helper_dp, (ViewGroup) this);
        this.waitingForOtpState = (ConstraintLayout) findViewById(R.id.waiting_for_otp_state);
        this.otpNotDetectedState = (ConstraintLayout) findViewById(R.id.otp_not_detected_state);
        this.otpSubmitState = (ConstraintLayout) findViewById(R.id.otp_submit_state);
        this.submitTextView = (TextView) findViewById(R.id.tv_otp_submit);
        this.otpTimerValue = (TextView) findViewById(R.id.otp_timer_value);
        findViewById(R.id.otp_helper_pbar);
        this.enterManuallyButton = (Button) findViewById(R.id.enter_otp_manually);
        this.enterManuallyAltButton = (Button) findViewById(R.id.enter_otp_manually1);
        this.cancelAutoSubmitButton = (Button) findViewById(R.id.btn_cancel_auto_submit);
        this.resendOtpButton = (Button) findViewById(R.id.resend_otp);
        this.submitOtpButton = (Button) findViewById(R.id.submit_otp);
        this.otpTextView = (TextView) findViewById(R.id.tv_otp);
        this.selectOneMsgTextView = (TextView) findViewById(R.id.select_one_msg);
        Button button = this.enterManuallyButton;
        if (button != null) {
            button.setOnClickListener(new OtpReceivedClickListener(this));
        }
        Button button2 = this.enterManuallyAltButton;
        if (button2 != null) {
            button2.setOnClickListener(new OtpNotDetectedClickListener(this));
        }
        Button button3 = this.resendOtpButton;
        if (button3 != null) {
            button3.setOnClickListener(new ResendOtpClickListener(this));
        }
        Button button4 = this.submitOtpButton;
        if (button4 != null) {
            button4.setOnClickListener(new ManualOtpSubmitClickListener(this));
        }
        Button button5 = this.cancelAutoSubmitButton;
        if (button5 != null) {
            // A long press, not a tap, cancels the auto-submit.
            button5.setOnLongClickListener(new CancelAutoSubmitLongClickListener(this));
        }
    }

    /**
     * Forwards to the listener's onEnterManuallyClicked; with no listener set, it does nothing.
     */
    private static final void notifyOtpReceived(OTPHelperView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OTPHelperEventListener translationx = this$0.listener;
        if (translationx != null) {
            translationx.onEnterManuallyClicked();
        }
    }

    private static final void onNotDetectedAction(OTPHelperView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OTPHelperEventListener translationx = this$0.listener;
        if (translationx != null) {
            translationx.onManualInputSelected();
        }
    }

    /**
     * Counts the resend before notifying, even when no listener is set, so the state 5 check sees
     * every click. For example, with a limit of 2, two clicks disable resend on the next entry
     * into state 5.
     */
    private static final void onResendRequested(OTPHelperView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.resendCount++;
        OTPHelperEventListener translationx = this$0.listener;
        if (translationx != null) {
            translationx.onResendClicked();
        }
    }

    /**
     * Submits the current otpValue tagged "manual", the counterpart of the auto-submit timer's
     * "auto".
     */
    private static final void onManualSubmit(OTPHelperView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OTPHelperEventListener translationx = this$0.listener;
        if (translationx != null) {
            translationx.onOtpSubmitted(this$0.otpValue, "manual");
        }
    }

    /**
     * Stops the pending auto-submit, switches the submit panel to manual mode, then notifies the
     * listener; both branches return true, so the long press counts as handled.
     */
    private static final boolean onCancelAutoSubmit(OTPHelperView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CountDownTimer countDownTimer = this$0.autoSubmitTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this$0.showSubmitState();
        OTPHelperEventListener translationx = this$0.listener;
        if (translationx == null) {
            return true;
        }
        translationx.onAutoSubmitAborted();
        return true;
    }

    public final void setOTPHelperEventListener(OTPHelperEventListener listener2) {
        this.listener = listener2;
    }

    /**
     * Shows the code and stops the wait countdown, since nothing is left to wait for; the visible
     * panel and the stored state do not change.
     */
    public final void setOtpValue(String otpValue2) {
        Intrinsics.checkNotNullParameter(otpValue2, "otpValue");
        this.otpValue = otpValue2;
        TextView textView = this.otpTextView;
        if (textView != null) {
            textView.setText((CharSequence) otpValue2);
        }
        CountDownTimer countDownTimer = this.waitTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Maps codes to panels: 1 is waiting, 2 is submit with the auto-submit countdown, 3 is submit
     * in manual mode, and 5 is not detected. Codes 0 and 4 only stop the wait countdown, and any
     * other code is only stored.
     */
    public final void setState(int newState) {
        this.state = newState;
        if (newState != 0) {
            if (newState == 1) {
                ConstraintLayout constraintLayout = this.otpNotDetectedState;
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(GONE);
                }
                ConstraintLayout constraintLayout2 = this.otpSubmitState;
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(GONE);
                }
                ConstraintLayout constraintLayout3 = this.waitingForOtpState;
                if (constraintLayout3 != null) {
                    constraintLayout3.setVisibility(VISIBLE);
                }
                // Each entry into state 1 cancels any earlier wait timer and creates a new one.
                startWaitTimer();
                return;
            } else if (newState == 2) {
                ConstraintLayout constraintLayout4 = this.otpNotDetectedState;
                if (constraintLayout4 != null) {
                    constraintLayout4.setVisibility(GONE);
                }
                ConstraintLayout constraintLayout5 = this.waitingForOtpState;
                if (constraintLayout5 != null) {
                    constraintLayout5.setVisibility(GONE);
                }
                ConstraintLayout constraintLayout6 = this.otpSubmitState;
                if (constraintLayout6 != null) {
                    constraintLayout6.setVisibility(VISIBLE);
                }
                // Starts the countdown whose end passes otpValue to the listener automatically.
                startAutoSubmitTimer();
                return;
            } else if (newState != 3) {
                if (newState != 4) {
                    if (newState == 5) {
                        ConstraintLayout constraintLayout7 = this.otpNotDetectedState;
                        if (constraintLayout7 != null) {
                            constraintLayout7.setVisibility(VISIBLE);
                        }
                        ConstraintLayout constraintLayout8 = this.otpSubmitState;
                        if (constraintLayout8 != null) {
                            constraintLayout8.setVisibility(GONE);
                        }
                        ConstraintLayout constraintLayout9 = this.waitingForOtpState;
                        if (constraintLayout9 != null) {
                            constraintLayout9.setVisibility(GONE);
                        }
                        // Checked only on entry to this state. For example, a limit of 3 with 3
                        // resends disables the resend button and replaces the prompt text; below
                        // the limit, the button and text stay as they were.
                        if (this.resendLimit <= this.resendCount) {
                            Button button = this.resendOtpButton;
                            if (button != null) {
                                button.setEnabled(false);
                            }
                            TextView textView = this.selectOneMsgTextView;
                            if (textView != null) {
                                textView.setText(R.string.dpay_resend_limit_reached);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else {
                ConstraintLayout constraintLayout10 = this.otpNotDetectedState;
                if (constraintLayout10 != null) {
                    constraintLayout10.setVisibility(GONE);
                }
                ConstraintLayout constraintLayout11 = this.waitingForOtpState;
                if (constraintLayout11 != null) {
                    constraintLayout11.setVisibility(GONE);
                }
                ConstraintLayout constraintLayout12 = this.otpSubmitState;
                if (constraintLayout12 != null) {
                    constraintLayout12.setVisibility(VISIBLE);
                }
                // State 3 shows the submit panel with the manual submit button instead of a
                // countdown.
                showSubmitState();
                return;
            }
        }
        // States 0 and 4 stop waiting for the OTP.
        CountDownTimer countDownTimer = this.waitTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Puts the submit panel in manual mode, shared by state 3 and the long-press cancel: the
     * submit button is shown, the cancel button is hidden, and the text changes to the received
     * message.
     */
    private final void showSubmitState() {
        Button button = this.submitOtpButton;
        if (button != null) {
            button.setVisibility(VISIBLE);
        }
        Button button2 = this.cancelAutoSubmitButton;
        if (button2 != null) {
            button2.setVisibility(GONE);
        }
        TextView textView = this.submitTextView;
        if (textView != null) {
            textView.setText(R.string.dpay_otp_received);
        }
    }

    /**
     * Read when the wait countdown starts; for example, 30 gives a 30000 ms countdown that ticks
     * each second.
     */
    public final void setOtpWaitTimerValue(int timerValue) {
        this.otpWaitSeconds = timerValue;
    }

    public final void setResendLimit(int limit) {
        this.resendLimit = limit;
    }

    public final int getState() {
        return this.state;
    }

    /**
     * Cancels any running auto-submit first, so re-entering state 2 restarts the countdown instead
     * of stacking a second one; the default of 5 seconds gives 5000 ms.
     */
    private final void startAutoSubmitTimer() {
        if (this.autoSubmitTimer != null) {
            this.autoSubmitTimer.cancel();
        }
        OTPAutoSubmitTimer oTPAutoSubmitTimer = new OTPAutoSubmitTimer(this, this.otpSubmitSeconds * 1000);
        this.autoSubmitTimer = (CountDownTimer) oTPAutoSubmitTimer;
        oTPAutoSubmitTimer.start();
    }

    private final void startWaitTimer() {
        cancelWaitTimer();
        // Converts seconds to the milliseconds that CountDownTimer expects.
        OTPWaitTimer oTPWaitTimer = new OTPWaitTimer(this, this.otpWaitSeconds * 1000);
        this.waitTimer = (CountDownTimer) oTPWaitTimer;
        oTPWaitTimer.start();
    }

    /** Seconds the wait timer had left at its last tick (0 once it ran out). */
    public final int currentTimerValue() {
        return this.remainingWaitSeconds;
    }

    /** Stops both countdowns and lets go of the listener. */
    public final void release() {
        cancelWaitTimer();
        if (this.autoSubmitTimer != null) {
            this.autoSubmitTimer.cancel();
        }
        // With the listener cleared, the null checks in both timer classes turn any later callback
        // into a no-op.
        this.listener = null;
    }

    /**
     * Public, so the wait countdown can also be stopped without a state change.
     */
    public final void cancelWaitTimer() {
        CountDownTimer countDownTimer = this.waitTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // Entry points used by the click listeners set up in initViews.
    public static void performNotifyOtpReceived(OTPHelperView view) {
        notifyOtpReceived(view);
    }

    public static void performResendRequested(OTPHelperView view) {
        onResendRequested(view);
    }

    public static void performManualSubmit(OTPHelperView view) {
        onManualSubmit(view);
    }

    public static void performNotDetectedAction(OTPHelperView view) {
        onNotDetectedAction(view);
    }

    public static boolean performCancelAutoSubmit(OTPHelperView view) {
        return onCancelAutoSubmit(view);
    }
}
