/*
 * Describes a wallet's link state, balance and limits, exposed through PayInstrumentItemDetails
 * with the wallet name as title and no subtitle or icon.
 */
package com.alralin.commons.wallets

import java.io.Serializable

/**
 * walletMetaMapDetails alone is var, so it can be attached after construction.
 */
data class WalletDetails(val wallet: Wallet, val isLinked: Boolean,
                         val balance: Double?, val displayMessage: String? = null,
                         val transactionPossible: Boolean = true,
                         val accountExists: Boolean? = null,
                         val creditLimit: Double? = null,
                         val debitLimit: Double? = null,
                         var walletMetaMapDetails: WalletMetaMapDetails? = null,
                         val isAmountManaged: Boolean = false,
                         val isVerified: Boolean = false) : PayInstrumentItemDetails, Serializable {
    override val title: String
        get() = wallet.name
    override val subtitle: String?
        get() = null
    /**
     * A null balance yields the text "null"; 250.0 yields "250.0".
     */
    override val otherInfo: String
        get() = balance.toString()
    override val iconUrl: String?
        get() = null

}
