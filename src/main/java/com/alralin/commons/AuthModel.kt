/*
 * Holds the request data that asAuthModel decodes from Base64 JSON. Each SerializedName fixes the
 * JSON key, including the capitalized KYCInfo, so Kotlin property names can change without
 * changing the wire format.
 */
package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively without running the constructor, so Kotlin defaults are
 * skipped and non-null fields such as customer can end up null if the JSON leaves them out.
 */
data class AuthModel(
    @SerializedName("merchantKey")
    val merchantKey: String,

    @SerializedName("accountKey")
    val accountKey: String,

    @SerializedName("orderNumber")
    val orderNumber: String? = null,

    @SerializedName("amount")
    val amount: Double = 0.0,

    @SerializedName("customer")
    val customer: Customer,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("postPaymentUrl")
    val postPaymentUrl: PostPaymentUrl? = null,

    @SerializedName("KYCInfo")
    val kycInfo: KycInfo? = null,

    @SerializedName("orderType")
    val orderType: String? = null,

    @SerializedName("meta")
    val meta: HashMap<String, Any>? = null

)
