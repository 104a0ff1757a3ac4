package o

import com.alralin.graphql.api.GetOTPReadConfigQuery

/** What the OTP sheet needs of the bank page it reads an OTP for: its timers and the page's fields. */
data class PageConfig(
    val otpWaitTimer: Int,
    val resendLimit: Int,
    val resendAction: String,
    val otpInputField: String,
    val submitAction: String,
    val timeoutEnabled: Boolean
)

fun GetOTPReadConfigQuery.PaymentPage.toPageConfig(): PageConfig =
    PageConfig(timer, resendLimit, resendLink, otpInput, submitButton, showResendButton)
