package core

/** Runs the script the OTP sheet built (fill, submit, resend) on the bank page. */
interface OtpResultListener {
    fun onResult(script: String)
}
