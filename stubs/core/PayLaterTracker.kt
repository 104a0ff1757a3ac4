// Stand-in for the payment SDK's pay-later link screen analytics: its events go to the SDK maker's
// analytics service, which no registry serves. The calls send and record nothing.
package core

import com.alralin.commons.AuthModel

object PayLaterTracker {
    fun pinCustomer(authModel: AuthModel) {
    }

    fun notifyClosePayLater(authModel: AuthModel) {
    }

    fun notifyContinuePayLater(authModel: AuthModel) {
    }
}
