/*
 * Customer identity nested inside AuthModel; only id is required, and Gson maps each field by its
 * SerializedName key.
 */
package com.alralin.commons

import com.google.gson.annotations.SerializedName

data class Customer (
    @SerializedName("id")
    val id: String,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("meta")
    val meta: String? = null

)
