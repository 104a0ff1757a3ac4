package com.alralin.commons

import com.google.gson.annotations.SerializedName

/**
 * Where the payment page sends the user once the payment ends: the merchant's success and failure
 * URLs, either of which may be absent.
 */
data class PostPaymentUrl(
    @SerializedName("success")
    val success: String? = null,

    @SerializedName("failure")
    val failure: String? = null
)
