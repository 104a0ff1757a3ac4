package com.alralin.wallets.models

/**
 * What WalletActivity does with its wallet: link the account, charge it, or nothing (it closes).
 */
enum class WalletFlow {
    LINK_ACCOUNT, CHARGE, NONE
}
