/*
 * Shows a non-dismissable bottom sheet that waits for a one-time password from SMS, fills it into
 * the helper view, and reports the user's choices back to the host. The OTP can come from a
 * broadcast receiver registered in onCreate or, when the SMS-permission argument is true, from a
 * scan of the inbox at view setup. Both sources go through OtpHelper.validateOtpMessage with the
 * sender, body and OTP patterns taken from the fragment arguments. The host activity supplies the
 * result listener, OTP config and auth model through onAttach, and each result is a script built
 * by OtpHelper and handed to OtpResultListener.onResult. Calling setState with 0 or 4 unregisters
 * the receiver and dismisses the sheet.
 */
package com.alralin.cards.otp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.showKeyboard
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.AuthModelProvider
import core.AutoOtpReadBinding
import core.OTPHelperEventListener
import o.CardAnalytics
import core.OtpConfigProvider
import core.OtpHelper
import core.OtpResultListener
import core.OtpValidationResult
import o.SmsReceivedListener

/**
 * Implements both SmsReceivedListener for the receiver's callbacks and OTPHelperEventListener for
 * the helper view's button and timer callbacks.
 */
class AutoOtpReadBottomSheet :
    BottomSheetDialogFragment(), SmsReceivedListener, OTPHelperEventListener {

    /**
     * Falls back to the current time only when arguments is null; if arguments exist but lack the
     * key, Bundle.getLong gives 0 and the inbox query then matches every message.
     */
    private val smsTrackingTime: Long by lazy {
        arguments?.getLong(PARAM_TIMESTAMP) ?: System.currentTimeMillis()
    }

    /**
     * Created once so that register and unregister always act on the same receiver instance.
     */
    private val telephonySmsBroadcastReceiver by lazy {
        TelephonySmsBroadcastReceiver(this)
    }

    private val senderRegex by lazy { arguments?.getString(PARAM_SENDER_REGEX) }

    private val messageBodyRegex by lazy {
        arguments?.getString(PARAM_MESSAGE_BODY_REGEX)
    }

    private val otpRegex by lazy { arguments?.getString(PARAM_OTP_REGEX) }

    private val otpMatchedConfigUrl by lazy { arguments?.getString(PARAM_URL) }

    private val hasSmsPermission by lazy {
        arguments?.getBoolean(PARAM_HAS_SMS_PERMISSION) ?: false
    }

    private val autoSubmitOtp by lazy {
        arguments?.getBoolean(PARAM_AUTO_SUBMIT_OTP) ?: false
    }

    /**
     * The default of 5 applies only when arguments is null; a Bundle without this key yields
     * getInt's default of 0.
     */
    private val otpSubmitTimeInSeconds: Int by lazy {
        arguments?.getInt(PARAM_OTP_SUBMIT_SECONDS) ?: 5
    }

    private val cardIssuer by lazy { arguments?.getString(PARAM_CARD_ISSUER) ?: "" }

    private val cardBrand by lazy { arguments?.getString(PARAM_CARD_BRAND) ?: "" }

    private val cardType by lazy { arguments?.getString(PARAM_CARD_TYPE) ?: "" }


    /**
     * Kept from onAttach for the inbox query in readInboxForOtp.
     */
    private var context: Context? = null

    private var resultCallback: OtpResultListener? = null

    private var configProvider: OtpConfigProvider? = null

    private var authSource: AuthModelProvider? = null

    private lateinit var binding: AutoOtpReadBinding

    /**
     * Labels sent to trackClick as the interaction name for the card analytics.
     */
    private val manualLabel = "Enter Manually"
    private val resendLabel = "Resend"
    private val autoLabel = "Auto"

    /**
     * Each of the three roles is filled only if the host implements that interface; any role left
     * null makes the code that uses it skip its call or fall back to empty or zero values.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is OtpResultListener) {
            this.resultCallback = context
        }
        if (context is OtpConfigProvider) {
            this.configProvider = context
        }

        if (context is AuthModelProvider) {
            this.authSource = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerSmsReceiver()
    }

    private fun registerSmsReceiver() {
        activity?.let {
            // The overload taking an export flag is used only when both the device and the app's
            // target SDK are at least API 34; otherwise the two-argument form is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                activity?.applicationInfo?.targetSdkVersion!! >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ) {
                it.registerReceiver(
                    telephonySmsBroadcastReceiver, IntentFilter(
                        Telephony.Sms.Intents.SMS_RECEIVED_ACTION
                    ),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                it.registerReceiver(
                    telephonySmsBroadcastReceiver, IntentFilter(
                        Telephony.Sms.Intents.SMS_RECEIVED_ACTION
                    )
                )
            }
        }
    }

    /**
     * With cancel, outside touch and dragging all disabled, the sheet closes only through
     * dismissAllowingStateLoss in setState.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        behavior?.isDraggable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AutoOtpReadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before setupOtpView so that timer and button events from the helper
        // view reach this fragment.
        binding.otpHelperView.setOTPHelperEventListener(this)

        setupOtpView()
    }

    /**
     * The inbox scan runs after setState(1), so an OTP found there moves the view on to state 2 or
     * 3 instead of being overwritten by the initial state.
     */
    private fun setupOtpView() {
        loadAuthDetails()

        binding.otpHelperView.apply {
            setOtpSubmitSeconds(otpSubmitTimeInSeconds)
            // Without a config provider both the wait timer and the resend limit are set to 0.
            setOtpWaitTimerValue(configProvider?.otpConfig?.otpWaitTimer?.toInt() ?: 0)
            setResendLimit(
                configProvider?.otpConfig?.resendLimit?.toInt()
                    ?: 0
            )
        }

        setState(1)

        authSource?.authModel?.let {
            CardAnalytics.INSTANCE.logOtpCardDisplayed(
                it,
                otpMatchedConfigUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }

        if (hasSmsPermission) {
            readInboxForOtp(context)
        }
    }

    /**
     * A null body is validated as an empty string, and the view is filled whenever an OTP is
     * extracted; the validation result is then logged whether or not it succeeded.
     */
    override fun onSmsReceived(sender: String?, messageBody: String?) {
        val otpValidationResult = OtpHelper.validateOtpMessage(
            sender,
            senderRegex,
            messageBodyRegex,
            otpRegex,
            messageBody ?: ""
        )

        otpValidationResult.otp?.let {
            onOtpReceived(it)
        }

        sendAuthResult(otpValidationResult)
    }

    override fun onEnterManuallyClicked() {
        trackClick(manualLabel)
        onManualEntryRequested()
    }

    override fun onManualInputSelected() {
        trackClick(manualLabel)
        onManualEntryRequested()
    }

    /**
     * The resend script is built with an empty action when no config is present and is sent only
     * if a result listener exists, while the view returns to state 1 in every case.
     */
    override fun onResendClicked() {
        trackClick(resendLabel)
        resultCallback?.let {
            val resultData = OtpHelper.buildResendScript(configProvider?.otpConfig?.resendAction ?: "")
            it.onResult(resultData)
        }
        setState(1)
    }

    /**
     * The submit script is sent and the sheet is closed through setState(4) only when a config is
     * present; without one, only the analytics event is logged.
     */
    override fun onOtpSubmitted(otpValue: String, interactionType: String) {
        authSource?.authModel?.let {
            CardAnalytics.INSTANCE.logOtpReceivedInteraction(
                it,
                otpMatchedConfigUrl,
                interactionType,
                cardBrand,
                cardType,
                cardIssuer
            )
        }

        configProvider?.otpConfig?.let {
            val result = OtpHelper.buildSubmitScript(it.otpInputField, it.submitAction, otpValue)
            resultCallback?.onResult(result)
            setState(4)
        }
    }

    /**
     * The elvis return skips the log entirely when no auth model is available.
     */
    override fun onAutoSubmitAborted() {
        CardAnalytics.INSTANCE.logOtpReceivedInteraction(
            authSource?.authModel ?: return,
            otpMatchedConfigUrl,
            "auto_abort",
            cardBrand,
            cardType,
            cardIssuer
        )
    }

    /**
     * Only a timeoutEnabled value of exactly true shows state 5; false or null falls through to
     * manual entry, which closes the sheet.
     */
    override fun onOtpWaitTimerFinished() {
        val showTimedOut = configProvider?.otpConfig?.timeoutEnabled == true
        if (showTimedOut) {
            trackDisplayEvent("OTPTimedOutDisplay")
            setState(5)
        } else {
            onManualEntryRequested()
        }
    }

    /**
     * setState(0) unregisters and dismisses first; the manual-entry script and keyboard then act
     * on the host activity, not on the closed sheet.
     */
    private fun onManualEntryRequested() {
        setState(0)
        val resultData = OtpHelper.buildManualEntryScript(configProvider?.otpConfig?.otpInputField ?: "")
        resultCallback?.onResult(resultData)
        activity?.let { it.showKeyboard() }
    }


    /**
     * Public entry used by both OTP sources; it writes the value into the helper view and picks
     * state 2 when auto-submit is enabled, or state 3 otherwise.
     */
    fun onOtpReceived(otpValue: String) {
        binding.otpHelperView.setOtpValue(otpValue)
        // The "Auto" interaction is recorded only while the helper view's timer is still non-zero.
        if (binding.otpHelperView.currentTimerValue() != 0) {
            trackClick(autoLabel)
        }

        if (autoSubmitOtp) {
            setState(2)
        } else {
            setState(3)
        }

        authSource?.authModel?.let {
            CardAnalytics.INSTANCE.logOtpReceivedDisplay(
                it,
                otpMatchedConfigUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    /**
     * Queries inbox messages whose date column is at least smsTrackingTime, in milliseconds, and
     * stops at the first message that validates with an OTP; any exception, such as a missing read
     * permission, is printed and leaves the view unchanged.
     */
    @SuppressLint("Range")
    private fun readInboxForOtp(context: Context?) {
        if (context != null) {
            try {
                context.contentResolver.query(
                    Telephony.Sms.Inbox.CONTENT_URI,
                    null,
                    "date>=?",
                    arrayOf(smsTrackingTime.toString()),
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val messageBody: String =
                            cursor.getString(cursor.getColumnIndex("body"))
                        val sender: String? = cursor.getString(cursor.getColumnIndex("address"))
                        val result = OtpHelper.validateOtpMessage(
                            sender,
                            senderRegex,
                            messageBodyRegex,
                            otpRegex,
                            messageBody
                        )
                        // Unlike onSmsReceived, this path requires isSuccess as well as a non-null
                        // OTP.
                        if (result.isSuccess && result.otp != null) {
                            onOtpReceived(result.otp!!)
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setState(state: Int) {
        binding.otpHelperView.setState(state)
        // Manual entry (0) and completion (4) close the sheet
        if (state == 0 || state == 4) {
            unregisterSmsReceiver()
            dismissAllowingStateLoss()
        }
    }

    /**
     * runCatching absorbs the IllegalArgumentException thrown when the receiver is already
     * unregistered, which happens when setState(0) or setState(4) has run before onDestroy calls
     * this again.
     */
    private fun unregisterSmsReceiver() {
        runCatching {
            activity?.unregisterReceiver(telephonySmsBroadcastReceiver)
        }
    }

    /**
     * Sends the config-check event only when an auth-model provider is attached.
     */
    private fun loadAuthDetails() {
        authSource?.let {
            CardAnalytics.logOtpConfigCheck(
                it.authModel,
                hasSmsPermission,
                true,
                null,
                otpMatchedConfigUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    /**
     * Failure causes are joined with commas, so ["sender", "otp"] becomes "sender,otp", and a null
     * list is passed as null.
     */
    private fun sendAuthResult(result: OtpValidationResult) {
        CardAnalytics.INSTANCE.logOtpSmsReceived(
            authSource?.authModel ?: return,
            otpMatchedConfigUrl,
            result.isSuccess,
            result.failureCauses?.joinToString(
                separator = ","
            ),
            cardBrand,
            cardType,
            cardIssuer
        )
    }

    private fun trackClick(label: String) {
        CardAnalytics.INSTANCE.logOtpCardInteraction(
            authSource?.authModel ?: return,
            label,
            otpMatchedConfigUrl,
            cardBrand,
            cardType,
            cardIssuer
        )
    }

    private fun trackDisplayEvent(event: String) {
        CardAnalytics.INSTANCE.logEvent(
            authSource?.authModel ?: return,
            event,
            cardBrand,
            cardType,
            cardIssuer
        )
    }

    /**
     * After detach, the result and config calls become no-ops because both references are null.
     */
    override fun onDetach() {
        resultCallback = null
        configProvider = null
        super.onDetach()
    }

    /**
     * Releases the helper view and makes sure the receiver is unregistered even if the sheet never
     * reached state 0 or 4.
     */
    override fun onDestroy() {
        binding.otpHelperView.release()
        unregisterSmsReceiver()
        super.onDestroy()
    }



    /**
     * Argument keys read lazily by the properties at the top of the class; each value is read
     * once, on first access.
     */
    companion object {

        private const val PARAM_TIMESTAMP = "time"
        private const val PARAM_SENDER_REGEX = "SR"
        private const val PARAM_MESSAGE_BODY_REGEX = "MBR"
        private const val PARAM_OTP_REGEX = "OTPR"
        private const val PARAM_URL = "url"
        private const val PARAM_HAS_SMS_PERMISSION = "has_sms_perm"
        private const val PARAM_AUTO_SUBMIT_OTP = "asotp"
        private const val PARAM_OTP_SUBMIT_SECONDS = "otpst"
        private const val PARAM_CARD_ISSUER = "c_issuer"
        private const val PARAM_CARD_BRAND = "c_brand"
        private const val PARAM_CARD_TYPE = "c_type"
    }
}
