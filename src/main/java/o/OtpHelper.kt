package o

import com.alralin.graphql.api.GetOTPReadConfigQuery

/**
 * Finds the configured bank page a URL belongs to, builds the script that checks the page's OTP
 * fields (answered through JSInterface.elementsExist) and reads the OTP of a consented SMS, each
 * through the payment SDK's [OtpWebHelper].
 */
object OtpHelper {

    fun findPage(
        pages: List<GetOTPReadConfigQuery.PaymentPage>,
        url: String
    ): GetOTPReadConfigQuery.PaymentPage? = OtpWebHelper.findOtpPage(pages, url)

    fun checkFields(showResendButton: Boolean, otpInput: String, submitButton: String, resendLink: String): String =
        OtpWebHelper.checkElements(showResendButton, otpInput, submitButton, resendLink)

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
