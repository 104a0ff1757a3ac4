/*
 * Holds a bank list split into popular banks and all other banks.
 */
package com.alralin.commons.netbanking

data class AllBanks(
    val popularBanks: List<Bank>,
    val otherBanks: List<Bank>,
)
