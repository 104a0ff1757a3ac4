// Stand-in for the payment SDK's OTP sheet analytics as the sheet calls it: its events go to the
// SDK maker's analytics service. The calls send and record nothing.
package core

import com.alralin.commons.AuthModel

object OtpAnalytics {
    fun logOtpRequested(authModel: AuthModel, url: String?, cardBrand: String, cardType: String, cardIssuer: String) {}

    fun logOtpInteraction(
        authModel: AuthModel, url: String?, interactionType: String, cardBrand: String, cardType: String, cardIssuer: String
    ) {}

    fun logOtpAutoRead(authModel: AuthModel, url: String?, cardBrand: String, cardType: String, cardIssuer: String) {}

    fun logAuthPageView(
        authModel: AuthModel, hasSmsPermission: Boolean, shown: Boolean, reason: String?, url: String?,
        cardBrand: String, cardType: String, cardIssuer: String
    ) {}

    fun logAutoOtpResult(
        authModel: AuthModel, url: String?, success: Boolean, failureCauses: String?,
        cardBrand: String, cardType: String, cardIssuer: String
    ) {}

    fun logButtonClick(
        authModel: AuthModel, label: String, url: String?, cardBrand: String, cardType: String, cardIssuer: String
    ) {}

    fun logDisplayEvent(authModel: AuthModel, event: String, cardBrand: String, cardType: String, cardIssuer: String) {}
}
