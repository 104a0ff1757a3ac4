package com.alralin.commons.upi

import o.`ResourcesCompat$Api23Impl`

/**
 * Both fields are non-null, so every linked VPA carries its bank account.
 */
data class VpaAccount(
    @`ResourcesCompat$Api23Impl`(`$values` = "vpa") val vpa: String,
    @`ResourcesCompat$Api23Impl`(`$values` = "account") val account: LinkedBankAccount,
)
