// Stand-in for the payment SDK's onboarding analytics: its events go to the SDK maker's analytics
// service, and no caller shows their names or properties. The calls send and record nothing.
package shared

import com.alralin.commons.AuthModel

object OnboardingAnalytics {

    @JvmStatic
    fun trackWalletLanded(authModel: AuthModel, isVersionDialogShown: Boolean) {
    }

    @JvmStatic
    fun trackRetryShown(authModel: AuthModel, firstFlag: Boolean, firstValue: String?, secondFlag: Boolean, flow: String?, secondValue: String?) {
    }

    @JvmStatic
    fun trackTryAgain(authModel: AuthModel, firstFlag: Boolean, cta: String?, firstValue: String?, secondFlag: Boolean, secondValue: String?) {
    }
}
