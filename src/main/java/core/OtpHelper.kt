package core

import o.OtpWebHelper

/**
 * Reads an OTP out of an SMS by the bank page's regexes, and builds the scripts that fill, submit
 * or resend the OTP on that page: the payment SDK's o.OtpWebHelper does both (the page's fields
 * are script expressions of the bank page's config).
 */
object OtpHelper {

    fun validateOtpMessage(
        sender: String?,
        senderRegex: String?,
        messageBodyRegex: String?,
        otpRegex: String?,
        messageBody: String
    ): OtpValidationResult = OtpWebHelper.validateSms(sender, senderRegex, messageBodyRegex, otpRegex, messageBody)

    fun buildSubmitScript(otpInputField: String, submitAction: String, otp: String): String =
        OtpWebHelper.fillOtpAndSubmit(otpInputField, submitAction, otp)

    fun buildResendScript(resendAction: String): String = OtpWebHelper.clickResendLink(resendAction)

    fun buildManualEntryScript(otpInputField: String): String = OtpWebHelper.focusOtpInput(otpInputField)
}
