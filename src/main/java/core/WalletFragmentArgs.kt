/*
 * Holds what the wallet credential screen needs: the wallet, the encoded request, the checksum and
 * whether the number can be edited.
 */
package core

import com.alralin.commons.wallets.Wallet

/**
 * Arguments of the wallet link screens.
 */
sealed class WalletFragmentArgs {
    data class CredentialInput(
        val walletType: Wallet,
        val base64Request: String,
        val checksum: String,
        val credentialEditable: Boolean
    ) : WalletFragmentArgs()
}
