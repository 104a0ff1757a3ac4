// Stand-in for the payment SDK's wallet analytics: its events go to the SDK maker's analytics
// service, and no caller shows their names or properties. The calls send and record nothing.
package shared

import com.alralin.commons.AuthModel

object WalletAnalytics {
    fun trackWalletLanded(
        authModel: AuthModel,
        withJit: Boolean,
        orderId: String?,
        success: Boolean,
        reason: String?,
        backendWalletBalance: Double?,
        availableBalance: Double?,
        d11Winnings: Double?,
        bonusBalance: Double?
    ) {
    }

    fun trackWalletAction(
        authModel: AuthModel,
        withJit: Boolean,
        action: String,
        orderId: String?,
        success: Boolean,
        backendWalletBalance: Double?,
        availableBalance: Double?,
        d11Winnings: Double?,
        bonusBalance: Double?
    ) {
    }
}
