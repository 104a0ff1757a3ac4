/*
 * Wraps the onboarding reply: a status, the session token data, every linked VPA account, and the
 * one account that is selected.
 */
package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName

data class OnboardUserResponse(

    @field:SerializedName("status")
    val status: String?,

    @field:SerializedName("sessionTokenResponse")
    val sessionTokenResponse: UserAccountResponse,

    @field:SerializedName("linkedAccounts")
    val linkedAccounts: List<VpaAccount>,

    @field:SerializedName("selectedAccount")
    val selectedAccount: VpaAccount?,
)
