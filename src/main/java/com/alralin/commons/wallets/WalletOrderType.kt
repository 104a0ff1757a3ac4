package com.alralin.commons.wallets

/**
 * The kind of wallet order: a credit into the wallet or a debit from it.
 */
enum class WalletOrderType {
    CREDIT, DEBIT
}
