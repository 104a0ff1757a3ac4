package o

import com.alralin.commons.wallets.Wallet

/**
 * Whether a wallet can be used for a payment. Only PhonePe reports it: usable when it can debit the
 * amount or be topped up to it (guessed from the two flags its balance query gives); every other
 * wallet is usable.
 */
object WalletRules {
    fun canUseWallet(wallet: Wallet, debitPossible: Boolean, topupPossible: Boolean): Boolean =
        wallet != Wallet.PHONEPE || debitPossible || topupPossible
}
