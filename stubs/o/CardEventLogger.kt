// Stand-in for the payment SDK's card analytics as the saved-card repository calls it: its events
// go to the SDK maker's analytics service (the tree's own event builder, o.CardAnalytics, stays
// listed). The calls send and record nothing.
package o

import com.alralin.commons.AuthModel

object CardEventLogger {
    fun logSavedCardsError(authModel: AuthModel, message: String?) {
    }

    fun logSavedCardsLoaded(authModel: AuthModel, savedCardCount: Int, disabledCardCount: Int) {
    }

    fun logDeleteCardStarted(authModel: AuthModel, cardToken: String) {
    }

    fun logDeleteCardError(authModel: AuthModel, cardToken: String, message: String?) {
    }

    fun logDeleteCardSuccess(authModel: AuthModel, cardToken: String) {
    }
}
