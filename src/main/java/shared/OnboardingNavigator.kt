package shared

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/**
 * The host of the wallet onboarding's result screen, told where the user goes next.
 */
interface OnboardingNavigator {
    fun navigate(destination: OnboardingDestination)
}

/**
 * The screens the onboarding's result screen leads to: the new wallet's home or the status of the
 * payment made while onboarding.
 */
sealed class OnboardingDestination {
    data class WalletHome(val wallet: WalletDetails) : OnboardingDestination()

    data class PaymentStatus(val paymentResult: PaymentResult) : OnboardingDestination()
}
