// Stand-in for the payment SDK's UPI collect analytics, whose events go to the SDK maker's
// analytics service (not served). It sends and records nothing.
package core

import com.alralin.commons.AuthModel

object InitSdkUtil {
    fun logScreen(authModel: AuthModel) {
    }

    fun logEvent(base64Request: String, paymentMethod: String, vpa: String, upiIntentAppeared: Boolean) {
    }
}
