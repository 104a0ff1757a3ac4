// Stand-in for the payment SDK's pay-later analytics: its events go to the SDK maker's analytics
// service, which no registry serves. The calls send and record nothing.
package core

import com.alralin.commons.AuthModel

object BnplEventTracker {
    fun trackEligibilityCheck(key: AuthModel) {
    }

    fun trackEligibilityResult(
        key: AuthModel,
        isEligible: Boolean,
        isLinked: Boolean,
        error: String? = null,
        desc: String? = null
    ) {
    }

    fun trackUnlinkStarted(key: AuthModel) {
    }

    fun trackUnlinkResult(key: AuthModel, isUnlinked: Boolean, error: String? = null, desc: String? = null) {
    }

    fun trackInitiatePayment(
        key: AuthModel,
        txnRefNo: String?,
        dueDate: String?,
        error: String? = null,
        desc: String? = null
    ) {
    }

    fun trackAutoDebitStarted(key: AuthModel, walletBalance: Double?, amount: Double?, isAutoDebit: Boolean) {
    }

    fun trackAutoDebitResult(
        key: AuthModel,
        walletBalance: Double?,
        amount: Double?,
        isAutoDebit: Boolean,
        error: String? = null,
        desc: String? = null
    ) {
    }
}
