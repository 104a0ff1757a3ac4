// Stand-in for the payment SDK's wallet-link analytics events: they go to the SDK maker's analytics
// service, and no caller shows their names or properties. track sends and records nothing.
package core

import com.alralin.commons.AuthModel

sealed class Event {
    object PaytmLinkOtp : Event()

    fun track(authModel: AuthModel, walletName: String) {
    }
}
