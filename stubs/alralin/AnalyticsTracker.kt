// Stand-in for the payment SDK's UPI analytics, whose events go to the SDK maker's analytics
// service (not served). It sends and records nothing.
package alralin

import com.alralin.commons.AuthModel

object AnalyticsTracker {
    fun setAuthModel(authModel: AuthModel) {
    }

    fun trackPayment(base64Request: String, paymentMethod: String, displayName: String, upiHealthStatus: String, userSelected: Boolean) {
    }
}
