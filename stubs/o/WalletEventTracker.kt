// Stand-in for the payment SDK's wallet event tracker: its events go to the SDK maker's analytics
// service, which no registry serves. The calls send and record nothing.
package o

import com.alralin.commons.AuthModel

object WalletEventTracker {
    fun trackStart(authModel: AuthModel, walletName: String) {
    }

    fun setLinked(authModel: AuthModel, isLinked: Boolean) {
    }

    fun trackLinkStart(authModel: AuthModel) {
    }

    fun linkStatus(authModel: AuthModel, status: String, eventName: String) {
    }

    fun trackUnlinkStart(authModel: AuthModel) {
    }

    fun trackDelinkStatus(authModel: AuthModel, eventName: String, walletName: String, properties: String) {
    }
}
