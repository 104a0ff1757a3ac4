/*
 * Collects a one-time passcode for a pay-later purchase and submits it to finish the payment. Its
 * inputs come from fragment arguments or bindArguments, and onViewCreated wires the OTP field, the
 * submit and resend actions, and the terms link, then starts a resend countdown. payWithOtp sends
 * the code, either when submit is pressed or when an incoming SMS holds a run of otpLength digits;
 * SMS listening starts only after the permission requested in onCreate is granted. Payment and
 * resend results arrive through ResponseListener callbacks and reach the host's PayLaterCallback,
 * which is captured in onAttach; a resend restarts the countdown and a failed resend closes the
 * flow.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.setFromHtml
import com.alralin.commons.showKeyboard
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import o.AccountsAnalytics
import o.PayLaterCallback
import app.SmsPermissionHelper
import o.SmsReceivedListener
import o.VerifyCredentialBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable as RxObservable
import app.ScreenArguments.PayLaterVerifyInputFragmentArguments
import com.lib.dreampay.R
import common.argumentOrDefault

/**
 * Acts as its own SMS permission callback and SMS listener, so one instance both registers the
 * receiver and consumes the messages it reports.
 */
internal class PayLaterVerifyInputFragment : BaseFragment<VerifyCredentialBinding>(),
    SmsPermissionHelper.PermissionCallback,
    SmsReceivedListener {

    /**
     * These argument-backed values default to empty strings; bindArguments overwrites them, and
     * onViewCreated reads them, so binding must happen before the view is created.
     */
    private var base64Request: String by argumentOrDefault("base64_request", "")
    private var checksum: String by argumentOrDefault("checksum", "")
    private var transactionRefNo: String by argumentOrDefault(" transaction_ref_no", "")
    /**
     * The default is the enum entry's display name, and ResendOtpListener compares against that
     * same entry to choose the resend delay.
     */
    private var payLaterName: String by argumentOrDefault("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var dueDate: String by argumentOrDefault("due_date", "")
    private var mobileNumber: String by argumentOrDefault("mobile_number", "")

    private var listener: PayLaterCallback? = null
    private val smsPermissionRequestCode = 104
    private val tncUrl = "https://lazypay.in/tnc"

    /**
     * Counted in seconds by startCountDown.
     */
    private val resendOtpTime = 30L

    /**
     * startCountDown matches this exact value and switches to minute ticks, so 15 here means 15
     * minutes, and any other delay value is counted in seconds.
     */
    private val minuteResendTime = 15L

    /**
     * Sets the input length cap, the exact length that enables submit, and the digit count the SMS
     * regex looks for.
     */
    private val otpLength: Int by lazy { 4 }

    /**
     * Only an error with this code keeps the user on screen with an inline invalid-OTP message;
     * other payment errors go to the listener.
     */
    private val incorrectOtpCode = "LP_INCORRECT_OTP"

    /**
     * Lazy, so the receiver object is first created when it is registered or when onDestroy tries
     * to unregister it.
     */
    private val telephonySmsReceiver by lazy { TelephonySmsBroadcastReceiver(this) }

    fun bindArguments(arguments: PayLaterVerifyInputFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        payLaterName = arguments.payLaterName
        transactionRefNo = arguments.transactionRefNo
        mobileNumber = arguments.mobileNumber
        dueDate = arguments.dueDate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = mobileNumber
        // With the watcher below, the cap means submit is enabled only when exactly otpLength
        // characters, 4, have been typed.
        binding.otpLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        binding.termsLayout.visibility = View.VISIBLE
        binding.submitButton.setText(R.string.dpay_pay_later_verify_and_pay)
        // The due date is wrapped in bold tags and rendered through setFromHtml.
        val bDueDate = "<b>$dueDate</b>"
        binding.dueDateText.setFromHtml(getString(R.string.dpay_pay_later_due_date, payLaterName, bDueDate))
        val tncText = getString(R.string.dpay_pay_later_tnc, payLaterName)
        // The link covers three characters placed before the provider name at the end of the text
        val termsStartIndex = tncText.length - (payLaterName.length + 7)
        // Worked example: a 40-character text with an 8-character provider name gives a start of
        // 40 - 15 = 25, so characters 25 to 27 become the link.
        binding.termsText.setHyperLinkedText(tncText, termsStartIndex, termsStartIndex + 3, Color.BLACK)
        binding.termsText.setOnHyperLinkedTextViewClickListener(object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
            override fun onHyperLinkedTextViewClick() {
                openTnc()
            }
        })
        binding.resendOtpText.setOnClickListener {
            onResendClicked()
        }
        binding.submitButton.setOnClickListener {
            onVerifyClicked()
        }
        binding.otpLayout.editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty or null text disables submit, and so does any length other than
                // otpLength.
                binding.submitButton.isEnabled = s != null && s.length == otpLength
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // The 30-second countdown starts as soon as the view exists, hiding the resend action
        // until it ends.
        startCountDown(resendOtpTime)
        activity?.showKeyboard()
    }

    /**
     * Runs only while attached to an activity; the result comes back through ResendOtpListener,
     * which controls progress, analytics and the next countdown.
     */
    private fun onResendClicked() {
        activity?.let {
            AccountsAnalytics.payLaterSendOtpClicked(base64Request.asAuthModel(), transactionRefNo, dueDate)
            AlraLin.getPayLater().initiatePaymentWithResendOtp(
                transactionRefNo,
                base64Request,
                checksum,
                ResendOtpListener(this)
            )
        }
    }

    /**
     * With empty text, the error flag is set but no throwable is passed, so setErrorState clears
     * the message text.
     */
    private fun onVerifyClicked() {
        binding.otpLayout.editText?.let {
            if (it.text.isNotEmpty()) {
                setErrorState(false)
                payWithOtp(it.text.toString())
            } else {
                setErrorState(true)
            }
        }
    }

    /**
     * Reached from the submit button and from SMS auto-fill. Loading shows progress, Complete
     * hands the result to the listener, and Error logs the code and message and goes through
     * onPaymentError.
     */
    private fun payWithOtp(otp: String) {
        activity?.let {
            AccountsAnalytics.payLaterVerifyOtpClicked(base64Request.asAuthModel(), transactionRefNo, dueDate)
            AlraLin.getPayLater().payWithOtp(transactionRefNo, otp, base64Request, checksum, object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response<PaymentResult>) {
                    if (response is Response.Complete) {
                        showProgressHidden()
                        AccountsAnalytics.payLaterPaymentResult(base64Request.asAuthModel(), transactionRefNo, dueDate, true)
                        onPaymentSuccess(response.data as PaymentResult)
                    } else if (response is Response.Error) {
                        showProgressHidden()
                        // An ErrorResult supplies both a code and a message for analytics; any
                        // other throwable logs only its message.
                        val result = response.throwable as? ErrorResult
                        if (result != null) {
                            AccountsAnalytics.payLaterPaymentResult(base64Request.asAuthModel(),
                                transactionRefNo, dueDate, true, result.code, result.message)
                        } else {
                            AccountsAnalytics.payLaterPaymentResult(base64Request.asAuthModel(),
                                transactionRefNo, dueDate, true, message = response.throwable.message)
                        }
                        onPaymentError(response.throwable)
                    } else if (response == Response.Loading) {
                        showProgress()
                    }
                }
            })
        }
    }

    /**
     * Outcomes: an error with the incorrect-OTP code shows the inline message; any other error
     * throwable clears the text and calls listener.onFailure; an error with no throwable just
     * clears the text; a non-error clears the text and still forwards a throwable if one is given.
     */
    private fun setErrorState(isError: Boolean, throwable: Throwable? = null) {
        binding.otpLayout.isErrorEnabled = isError
        if (isError) {
            throwable?.let {
                when {
                    throwable is ErrorResult && throwable.code == incorrectOtpCode -> {
                        binding.otpLayout.error = getString(R.string.invalid_otp)
                    }
                    else -> {
                        binding.otpLayout.error = null
                        listener?.onFailure(throwable)
                    }
                }
            } ?: run {
                binding.otpLayout.error = null
            }
        } else {
            binding.otpLayout.error = null
            throwable?.let { listener?.onFailure(it) }
        }
    }

    private fun registerSmsReceiver() {
        activity?.let {
            // On Android 14 and later, with a target of 34 or higher, a dynamically registered
            // receiver must declare whether it is exported, so the flag is passed only then.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                it.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ) {
                it.registerReceiver(
                    telephonySmsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                it.registerReceiver(
                    telephonySmsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                )
            }
        }
    }

    /**
     * Returns the first run of otpLength consecutive digits. "code 1234 sent" gives "1234", and
     * "987654" gives "9876" because nothing checks digit boundaries. An empty result means no
     * match, and onSmsReceived ignores it.
     */
    private fun extractOtp(message: String): String {
        val pattern = Pattern.compile("(\\d{$otpLength})")
        val matcher = pattern.matcher(message)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            ""
        }
    }

    /**
     * interval starts at 0 with no initial delay, take(seconds + 1) keeps values 0..seconds, and
     * map turns them into remaining time, so 30 emits 30, 29, ..., 0. Positive values update the
     * timer and 0 shows resend. Emissions move to the main thread because RxJava's interval runs
     * on a background scheduler. A stream error also shows resend, so the user is never left with
     * no way to resend.
     */
    private fun startCountDown(seconds: Long) {
        // The longer resend delay ticks once per minute instead of once per second
        var isIntervalInMinutes = false
        val intervalObservable = when (seconds) {
            minuteResendTime -> {
                isIntervalInMinutes = true
                RxObservable.interval(0, 1, TimeUnit.MINUTES)
            }
            else -> RxObservable.interval(0, 1, TimeUnit.SECONDS)
        }
        disposables().add(
            intervalObservable
                .take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .map { seconds - it }
                .subscribe(
                    { value ->
                        if (value > 0) {
                            showCountdown(value, isIntervalInMinutes)
                        } else {
                            showResendButton()
                        }
                    },
                    {
                        showResendButton()
                    }
                )
        )
    }

    /**
     * Hides the hint and the resend action while time remains, and formats the count with "min" or
     * "sec" to match the tick unit.
     */
    private fun showCountdown(seconds: Long, isMinutes: Boolean) {
        if (seconds > 0) {
            binding.otpHint.visibility = View.GONE
            binding.resendOtpText.visibility = View.GONE
            binding.timerLayout.visibility = View.VISIBLE
            binding.resendTimerText.visibility = View.VISIBLE
            binding.resendTimerText.text = String.format(
                getString(R.string.otp_timer_text),
                seconds,
                when (isMinutes) {
                    true -> "min"
                    false -> "sec"
                }
            )

        } else {
            showResendButton()
        }
    }

    /**
     * Shows the hint and the resend action again, ending the countdown display.
     */
    private fun showResendButton() {
        binding.timerLayout.visibility = View.GONE
        binding.resendTimerText.visibility = View.GONE
        binding.otpHint.visibility = View.VISIBLE
        binding.resendOtpText.visibility = View.VISIBLE
    }

    /**
     * SMS auto-fill exists only after this grant; if permission is denied, the code must be typed
     * by hand.
     */
    override fun onPermissionGranted() {
        registerSmsReceiver()
    }

    override fun onPermissionDenied() {}

    /**
     * Both sender and message must be non-null, though only the message is read. The code fills
     * the field, puts the cursor at its end and is submitted at once without waiting for the
     * submit button.
     */
    override fun onSmsReceived(sender: String?, message: String?) {
        if (sender != null && message != null) {
            val extractedOtp = extractOtp(message)
            if (extractedOtp.isBlank().not()) {
                binding.otpLayout.editText?.setText(extractedOtp)
                binding.otpLayout.editText?.setSelection(extractedOtp.length)
                payWithOtp(extractedOtp)
            }
        }
    }

    /**
     * With no listener attached, a successful payment goes nowhere.
     */
    internal fun onPaymentSuccess(paymentResult: PaymentResult) {
        listener?.onSuccess(paymentResult)
    }

    internal fun onPaymentError(throwable: Throwable) {
        setErrorState(true, throwable)
    }

    /**
     * Called only by ResendOtpListener when a resend fails.
     */
    private fun onCloseClicked() {
        listener?.onClose()
    }

    internal fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the progress bar's layout space, so the views around it do not shift.
     */
    internal fun showProgressHidden() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the keyboard shown in onViewCreated.
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching absorbs the exception Android throws when unregistering a receiver that was
        // never registered, for example after a permission denial.
        runCatching {
            activity?.unregisterReceiver(telephonySmsReceiver)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VerifyCredentialBinding =
        VerifyCredentialBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement PayLaterCallback, every success, failure and close signal
        // is silently dropped.
        if (context is PayLaterCallback) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for SMS permission before the view exists; a grant leads to registerSmsReceiver.
        activity?.let {
            SmsPermissionHelper(it, smsPermissionRequestCode, this).requestSmsPermissions(this)
        }
    }

    /**
     * A nested class can read the fragment's private members. For the default provider, the
     * countdown after a resend is 30 seconds while attempts remain and 15 minutes once they reach
     * 0; every other provider always gets 30 seconds.
     */
    internal class ResendOtpListener(private val fragment: PayLaterVerifyInputFragment) : ResponseListener<PayLaterInitiatePaymentResendResult> {
        override fun onEvent(response: Response<PayLaterInitiatePaymentResendResult>) {
            if (response is Response.Complete) {
                fragment.showProgressHidden()
                val data = response.data as PayLaterInitiatePaymentResendResult
                AccountsAnalytics.payLaterSendOtpResult(fragment.base64Request.asAuthModel(),
                    fragment.transactionRefNo, fragment.dueDate, data.attemptsRemaining)
                // The name comparison ignores case.
                if (PayLaterEnum.LAZY_PAY.displayName.equals(fragment.payLaterName, true)) {
                    fragment.startCountDown(
                        if (data.attemptsRemaining > 0) {
                            fragment.resendOtpTime
                        } else {
                            fragment.minuteResendTime
                        }
                    )
                } else {
                    fragment.startCountDown(fragment.resendOtpTime)
                }
            } else if (response is Response.Error) {
                fragment.showProgressHidden()
                val result = response.throwable as? ErrorResult
                if (result != null) {
                    AccountsAnalytics.payLaterSendOtpResult(fragment.base64Request.asAuthModel(),
                        fragment.transactionRefNo, fragment.dueDate, null, result.code, result.message)
                } else {
                    AccountsAnalytics.payLaterSendOtpResult(fragment.base64Request.asAuthModel(),
                        fragment.transactionRefNo, fragment.dueDate, null,
                        errorMessage = response.throwable.message)
                }
                // A failed resend ends the flow through listener.onClose instead of showing an
                // inline error.
                fragment.onCloseClicked()
            } else if (response == Response.Loading) {
                fragment.showProgress()
            }
        }
    }

    /**
     * Hides the keyboard first, then opens the terms page in the in-app web view; nothing happens
     * if the fragment has no context.
     */
    private fun openTnc() {
        context?.hideKeyboard()
        context?.let {
            startActivity(
                WebViewActivity.newIntent(
                    context = it,
                    title = getString(R.string.dpay_terms_and_conditions),
                    url = tncUrl
                )
            )
        }
    }
}
