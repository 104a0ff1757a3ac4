// Stand-in for the payment SDK's pay-later OTP screen analytics: its events go to the SDK maker's
// analytics service, which no registry serves. The calls send and record nothing.
package o

import com.alralin.commons.AuthModel

object AccountsAnalytics {
    fun payLaterSendOtpClicked(authModel: AuthModel, transactionRefNo: String, dueDate: String) {
    }

    fun payLaterVerifyOtpClicked(authModel: AuthModel, transactionRefNo: String, dueDate: String) {
    }

    fun payLaterPaymentResult(
        authModel: AuthModel,
        transactionRefNo: String,
        dueDate: String,
        isOtpPayment: Boolean,
        code: String? = null,
        message: String? = null
    ) {
    }

    fun payLaterSendOtpResult(
        authModel: AuthModel,
        transactionRefNo: String,
        dueDate: String,
        attemptsRemaining: Int?,
        code: String? = null,
        errorMessage: String? = null
    ) {
    }
}
