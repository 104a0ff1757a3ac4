// Stand-in for the payment SDK's OTP analytics as the card web page calls it: its events go to the
// SDK maker's analytics service. The calls send and record nothing.
package o

import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.AuthModel

object OtpTracker {
    fun trackSaveCardUrlSuccess(authModel: AuthModel) {}

    fun trackSaveCardUrlError(authModel: AuthModel, message: String?) {}

    fun trackFetchAcsUrlSuccess(authModel: AuthModel) {}

    fun trackFetchAcsUrlError(authModel: AuthModel, message: String?) {}

    fun trackStart(authModel: AuthModel, event: String, cardBrand: String, cardType: String, cardIssuer: String) {}

    fun trackResult(
        authModel: AuthModel, success: Boolean, smsFailed: Boolean, paramsNotMatched: String?, url: String?,
        cardBrand: String, cardType: String, cardIssuer: String
    ) {}

    fun trackSmsParsed(authModel: AuthModel, url: String?, hasOtp: Boolean, matches: String?) {}

    fun trackPaymentStatus(
        authModel: AuthModel, transactionType: CardTransactionType, status: PaymentStatus,
        shouldParseToAnalytics: Boolean = true
    ) {}

    fun trackPageFinished(authModel: AuthModel, url: String, cardBrand: String, cardType: String, cardIssuer: String) {}
}
