package shared

import com.alralin.commons.wallets.WalletDetails

/**
 * What the wallet onboarding's screens are opened with.
 */
sealed class OnboardingArguments {
    data class CreateWalletFragmentArguments(
        val base64Request: String,
        val checksum: String,
        val walletDetails: WalletDetails?,
        val isJit: Boolean
    ) : OnboardingArguments()
}
