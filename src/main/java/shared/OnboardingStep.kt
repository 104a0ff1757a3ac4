package shared

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/**
 * The steps of the wallet onboarding that its screens report to the host activity.
 */
sealed class OnboardingStep {
    data class DetailsFetched(val details: WalletDetails) : OnboardingStep()

    data class ResultReceived(val details: WalletDetails, val paymentResult: PaymentResult?) : OnboardingStep()

    data class PaymentCompleted(val paymentResult: PaymentResult) : OnboardingStep()

    data class OnboardingCompleted(val paymentResult: PaymentResult) : OnboardingStep()

    data class Loading(val title: String, val message: String, val isShown: Boolean) : OnboardingStep()

    object Failed : OnboardingStep()

    object Cancelled : OnboardingStep()

    object Restart : OnboardingStep()
}
