package core

/** Told of what the user does on the OTP helper view and of its timers running out. */
interface OTPHelperEventListener {
    fun onEnterManuallyClicked()

    fun onManualInputSelected()

    fun onResendClicked()

    fun onOtpSubmitted(otpValue: String, interactionType: String)

    fun onAutoSubmitAborted()

    fun onOtpWaitTimerFinished()
}
