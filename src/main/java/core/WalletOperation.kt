package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/**
 * One wallet's steps as WalletActivity runs them: a wallet without a step returns null for it.
 * dispose stops what is still under way.
 */
interface WalletOperation {
    fun linkAccountLauncher(): WalletLauncher<WalletDetails>?

    fun chargeLauncher(): WalletLauncher<PaymentResult>?

    fun dispose()
}
