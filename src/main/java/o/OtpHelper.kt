package o

import com.alralin.graphql.api.GetOTPReadConfigQuery
import org.json.JSONObject

/**
 * Finds the configured bank page a URL belongs to, builds the script that checks the page's OTP
 * fields (answered through JSInterface.elementsExist) and reads the OTP of a consented SMS.
 */
object OtpHelper {

    fun findPage(
        pages: List<GetOTPReadConfigQuery.PaymentPage>,
        url: String
    ): GetOTPReadConfigQuery.PaymentPage? = pages.firstOrNull { Regex(it.urlRegex).containsMatchIn(url) }

    fun checkFields(showResendButton: Boolean, otpInput: String, submitButton: String, resendLink: String): String =
        "(function(){var q=function(s){return document.querySelector(s)!=null;};" +
            "JSInterface.elementsExist(''+q(${JSONObject.quote(otpInput)}),''+q(${JSONObject.quote(submitButton)})," +
            "''+(${!showResendButton}||q(${JSONObject.quote(resendLink)})));})();"

    fun otpInputScript(otpInput: String): String = core.OtpHelper.buildManualEntryScript(otpInput)

    fun extractOtp(
        sender: String?,
        senderRegex: String?,
        messageBodyRegex: String?,
        otpRegex: String?,
        message: String
    ): Extraction {
        val result = core.OtpHelper.validateOtpMessage(sender, senderRegex, messageBodyRegex, otpRegex, message)
        return Extraction(result.otp, result.failureCauses)
    }

    /** An SMS's OTP, if found, and what did not match otherwise. */
    class Extraction(private val otp: String?, private val failureCauses: List<String>?) {
        fun hasOtp(): Boolean = otp != null

        fun otp(): String? = otp

        fun matches(): List<String>? = failureCauses
    }
}
