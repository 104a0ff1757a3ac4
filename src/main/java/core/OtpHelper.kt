package core

import org.json.JSONObject

/**
 * Reads an OTP out of an SMS by the bank page's regexes, and builds the scripts that fill, submit
 * or resend the OTP on that page (fields are CSS selectors; guessed).
 */
object OtpHelper {

    fun validateOtpMessage(
        sender: String?,
        senderRegex: String?,
        messageBodyRegex: String?,
        otpRegex: String?,
        messageBody: String
    ): OtpValidationResult {
        val failureCauses = mutableListOf<String>()
        if (sender != null && !senderRegex.isNullOrEmpty() && !Regex(senderRegex).containsMatchIn(sender)) {
            failureCauses += "sender"
        }
        if (!messageBodyRegex.isNullOrEmpty() && !Regex(messageBodyRegex).containsMatchIn(messageBody)) {
            failureCauses += "messageBody"
        }
        val match = if (otpRegex.isNullOrEmpty()) null else Regex(otpRegex).find(messageBody)
        val otp = match?.let { it.groupValues.getOrNull(1) ?: it.value }
        if (otp == null) failureCauses += "otp"
        return OtpValidationResult(
            if (failureCauses.isEmpty()) otp else null,
            failureCauses.isEmpty(),
            failureCauses.ifEmpty { null }
        )
    }

    fun buildSubmitScript(otpInputField: String, submitAction: String, otp: String): String =
        "(function(){var i=document.querySelector(${JSONObject.quote(otpInputField)});" +
            "if(i){i.value=${JSONObject.quote(otp)};i.dispatchEvent(new Event('input',{bubbles:true}));}" +
            "var b=document.querySelector(${JSONObject.quote(submitAction)});if(b){b.click();}})();"

    fun buildResendScript(resendAction: String): String =
        "(function(){var b=document.querySelector(${JSONObject.quote(resendAction)});if(b){b.click();}})();"

    fun buildManualEntryScript(otpInputField: String): String =
        "(function(){var i=document.querySelector(${JSONObject.quote(otpInputField)});" +
            "if(i){i.focus();JSInterface.onInputFocus();}})();"
}
