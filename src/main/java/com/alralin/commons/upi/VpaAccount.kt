/*
 * Gson maps each JSON entry that pairs a VPA string with its linked bank account.
 */
package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName

data class VpaAccount(
    @SerializedName("vpa") val vpa: String,
    @SerializedName("account") val account: LinkedBankAccount,
)
