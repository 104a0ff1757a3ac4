package shared

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/**
 * What the wallet-creating screen tells its host: the wallet was made (with its details, when they
 * could be fetched), or the user asked to try again.
 */
sealed class OnboardingEvent {
    data class WalletCreated(val paymentResult: PaymentResult, val details: WalletDetails?) : OnboardingEvent()

    object Retry : OnboardingEvent()
}
