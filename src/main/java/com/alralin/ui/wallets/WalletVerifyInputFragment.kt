/*
 * Collects a one-time passcode for linking a wallet, either typed by the user or read from an
 * incoming SMS, and sends it with the request arguments for verification. Arguments live in
 * argument-backed properties that applyArguments can overwrite. onCreate asks for SMS permission,
 * and onSmsReceiverReady then registers a receiver whose messages feed onSmsReceived. A 30-second
 * countdown hides the resend link until it ends, and a resend stores a new validateToken and
 * restarts the countdown. A successful verification goes to the host's onWalletLinked, and a
 * failed resend goes to onOtpFailed.
 */
package com.alralin.ui.wallets

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lib.dreampay.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.ScreenArguments.WalletVerifyInputFragmentArguments
import app.SmsPermissionHelper
import common.argumentOrDefault
import o.SmsReceiver
import o.SmsRetriever
import o.VerifyCredentialBinding
import core.WalletLinkListener as WalletVerifyListener
import o.WalletAnalytics

class WalletVerifyInputFragment : BaseFragment<VerifyCredentialBinding>(), SmsRetriever.Listener,
    SmsReceiver.Listener {
    /**
     * Set only when the host context implements the listener; otherwise it stays null, and
     * verified and notifyCancel do nothing.
     */
    private var callback: WalletVerifyListener? = null
    private var base64Request by argumentOrDefault("base64_request", "")
    private var checksum by argumentOrDefault("checksum", "")
    private var validateToken by argumentOrDefault("validate_token", "")
    private var mobileNumber by argumentOrDefault("mobile_number", "")

    private var wallet by argumentOrDefault<Wallet>("wallet_type", Wallet.PAYTM)
    private val timeoutSeconds = 30L
    private val requestCode = 104

    /**
     * Lazy, so the length is fixed from whichever wallet is set at first read (onViewCreated);
     * changing wallet afterwards does not change it. For example, MOBIKWIK gives 6, and any wallet
     * outside the three listed gives 5.
     */
    private val otpLength by lazy {
        if (wallet == Wallet.PAYTM || wallet == Wallet.MOBIKWIK || wallet == Wallet.ALRALIN) 6 else 5
    }

    private val smsReceiver by lazy { TelephonySmsBroadcastReceiver(this) }

    /**
     * Must run before the view is created for the new wallet to affect otpLength.
     */
    fun applyArguments(arguments: WalletVerifyInputFragmentArguments) {
        checksum = arguments.checksum
        base64Request = arguments.base64Request
        wallet = arguments.wallet
        validateToken = arguments.validateToken
        mobileNumber = arguments.mobileNumber
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VerifyCredentialBinding =
        VerifyCredentialBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletVerifyListener) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is requested if the fragment has no activity yet; the helper reports back to
        // this fragment as its listener.
        activity?.let {
            SmsPermissionHelper(it, requestCode, this)
        }?.requestSmsPermissions(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = mobileNumber
        // Caps typed or pasted input at otpLength characters, so the exact-length check below can
        // be reached but never exceeded.
        binding.otpLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        WalletAnalytics.INSTANCE.trackWalletOtpLanded(base64Request.asAuthModel(), wallet.name)

        binding.resendOtpText.setOnClickListener { sendOtpRequest() }
        binding.submitButton.setOnClickListener { submitOtp() }

        binding.otpLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Submit is enabled only at exactly otpLength characters; with 6, five digits
                // leave it disabled.
                binding.submitButton.isEnabled = charSequence?.length == otpLength
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        startCountdown()
        activity?.showKeyboard()
    }

    /**
     * Skipped when detached. Loading shows the progress bar, and both Complete and Error hide it
     * before routing the result.
     */
    private fun verifyOtp(otp: String) {
        activity?.let {
            AlraLin.getWallet()
                .verifyOtp(base64Request,
                    checksum,
                    wallet,
                    otp,
                    validateToken,
                    object : ResponseListener<WalletDetails> {
                        override fun onEvent(response: Response<WalletDetails>) {
                            when {
                                response is Response.Complete -> {
                                    hideProgress()
                                    verified(response.data)
                                }

                                response is Response.Error -> {
                                    hideProgress()
                                    showError(response.throwable)

                                }

                                response == Response.Loading -> showProgress()
                            }
                        }
                    })
        }
    }

    private fun setOtpError(isError: Boolean) {
        binding.otpLayout.isErrorEnabled = isError
        if (isError) binding.otpLayout.error = getString(R.string.invalid_otp)
        else binding.otpLayout.error = null
    }

    private fun registerSmsReceiver() {
        val activity = activity
        if (activity != null) {
            // Apps targeting API 34 on Android 14 or later must pass an export flag when
            // registering a runtime receiver. EXPORTED lets the system SMS broadcast reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && activity.applicationInfo.targetSdkVersion >= 34) {
                activity.registerReceiver(smsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    Context.RECEIVER_EXPORTED)

            } else {
                activity.registerReceiver(smsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
            }
        }

    }

    /**
     * Nothing is done on timeout; the countdown runs on its own timer.
     */
    override fun onSmsRetrieverTimeout() {
    }

    // Function to extract OTP using regex
    private fun extractOtp(smsMessage: String): String {
        // find() returns the first run of otpLength digits, even inside a longer number: "Code
        // 12345678" with length 6 yields "123456".
        val regex = "(\\d{$otpLength})" // Regex to match an otpLength-digit OTP
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(smsMessage)

        return if (matcher.find()) {
            matcher.group(1) ?: "" // Return matched OTP
        } else {
            "" // Return empty string if no OTP found
        }
    }

    /**
     * Emits 31 ticks, 0 to 30, mapped to 30 down to 0 on the main thread. Values 30 to 1 update
     * the label and 0 ends the countdown. Each call adds a new subscription to disposables().
     */
    private fun startCountdown() {
        val timerObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(timeoutSeconds + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .map { seconds -> timeoutSeconds - seconds }

        disposables().add(
            timerObservable.subscribe(
                { remainingSeconds: Long ->
                    if (remainingSeconds > 0) {
                        updateCountdown(remainingSeconds)
                    } else {
                        onTimerFinished()
                    }
                },
                { onTimerFinished() }
            )
        )
    }

    private fun updateCountdown(remainingSeconds: Long) {
        if (remainingSeconds > 0) {
            binding.otpHint.visibility = View.GONE
            binding.resendOtpText.visibility = View.GONE
            binding.timerLayout.visibility = View.VISIBLE
            binding.resendTimerText.visibility = View.VISIBLE
            // The remaining seconds and the literal unit "sec" are passed in that order to the
            // otp_timer_text format.
            binding.resendTimerText.text =
                String.format(getString(R.string.otp_timer_text), remainingSeconds, "sec")
        } else {
            onTimerFinished()
        }
    }

    /**
     * Records a timeout event every time it runs, including when the timer stream fails.
     */
    private fun onTimerFinished() {
        WalletAnalytics.INSTANCE.trackWalletOtpTimedOut(base64Request.asAuthModel(),
            wallet.name)
        binding.timerLayout.visibility = View.GONE
        binding.resendTimerText.visibility = View.GONE
        binding.otpHint.visibility = View.VISIBLE
        binding.resendOtpText.visibility = View.VISIBLE
    }

    override fun onSmsReceiverReady() {
        registerSmsReceiver()
    }

    /**
     * Messages from any sender are accepted once both values are non-null and a digit run is
     * found.
     */
    override fun onSmsReceived(sender: String?, message: String?) {
        if (sender != null && message != null) {
            val otp = extractOtp(message)
            if (otp.isNotBlank()) {
                WalletAnalytics.INSTANCE.trackWalletOtpAutoRead(base64Request.asAuthModel(),
                    wallet.name)

                // setText fires the TextWatcher, so submit becomes enabled, and the caret is moved
                // to the end before verification starts without a tap.
                binding.otpLayout.editText?.setText(otp)
                binding.otpLayout.editText?.setSelection(otp.length)

                verifyOtp(otp)
            }
        }
    }

    fun verified(walletDetails: WalletDetails) {
        callback?.onWalletLinked(walletDetails)
    }

    /**
     * The generic invalid-OTP message is set first, then replaced by the throwable's localized
     * message when it has one.
     */
    fun showError(throwable: Throwable) {
        setOtpError(true)
        throwable.localizedMessage?.let { binding.otpLayout.error = it }
    }

    fun notifyCancel() {
        callback?.onOtpFailed()
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    private fun submitOtp() {
        // Only emptiness is checked here; the exact length is enforced by the submit button's
        // enabled state.
        val input = binding.otpLayout.editText ?: return
        if (input.text.isNotEmpty()) {
            setOtpError(false)
            verifyOtp(input.text.toString())
        } else setOtpError(true)
    }

    /**
     * Skipped when detached. On success, the new validateToken replaces the old one for the next
     * verifyOtp, and the countdown restarts. On failure, the host is told through onOtpFailed.
     */
    private fun sendOtpRequest() {
        activity?.let {
            AlraLin.getWallet()
                .sendOtp(mobileNumber,
                    base64Request,
                    checksum,
                    wallet,
                    object : ResponseListener<SendOtpResult> {
                        override fun onEvent(response: Response<SendOtpResult>) {
                            when {
                                response is Response.Complete -> {
                                    validateToken = response.data.validateToken
                                    hideProgress()
                                    startCountdown()
                                }

                                response is Response.Error -> {
                                    hideProgress()
                                    notifyCancel()
                                }

                                response == Response.Loading -> showProgress()
                            }
                        }
                    },
                    true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard opened in onViewCreated when the screen leaves the foreground.
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when
        // onSmsReceiverReady never ran, so the failure is swallowed.
        runCatching {
            activity?.unregisterReceiver(smsReceiver)
        }
    }


}
