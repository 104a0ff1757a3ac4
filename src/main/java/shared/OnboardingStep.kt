package shared

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/**
 * The steps of the wallet onboarding that its screens report to the host activity.
 */
sealed class OnboardingStep {
    data class DetailsFetched(val details: WalletDetails) : OnboardingStep()

    data class ResultReceived(val details: WalletDetails?, val paymentResult: PaymentResult?) : OnboardingStep()

    data class PaymentCompleted(val paymentResult: PaymentResult) : OnboardingStep()

    /** Done on the result screen with no payment to show: the new wallet's details are the result. */
    data class OnboardingCompleted(val paymentResult: WalletDetails) : OnboardingStep()

    data class Loading(val title: String, val message: String, val isShown: Boolean) : OnboardingStep()

    object Failed : OnboardingStep()

    object Cancelled : OnboardingStep()

    object Restart : OnboardingStep()
}
