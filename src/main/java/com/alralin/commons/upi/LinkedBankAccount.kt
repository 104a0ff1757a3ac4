/*
 * Holds one bank account linked for UPI as Gson reads it from JSON. Each SerializedName on the
 * backing field binds a JSON key to a property, so the payload must match the key and not the
 * Kotlin name; the key type, for example, fills accountType.
 */
package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null. The PIN and
 * OTP lengths arrive as strings. Only the last three properties are var, so they can be changed
 * after parsing.
 */
data class LinkedBankAccount(

    @field:SerializedName("type")
    val accountType: String?,

    @field:SerializedName("referenceId")
    val referenceId: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("mpinSet")
    val mpinSet: Boolean?,

    @field:SerializedName("maskedAccountNumber")
    val maskedAccountNumber: String?,

    @field:SerializedName("liteBalance")
    val liteBalance: String?,

    @field:SerializedName("dortarixBankCode")
    val dortarixBankCode: String?,

    @field:SerializedName("ifsc")
    val ifsc: String?,

    @field:SerializedName("bankAccountUniqueId")
    val bankAccountUniqueId: String?,

    @field:SerializedName("mpinLength")
    val mpinLength: String?,

    @field:SerializedName("otpLength")
    val otpLength: String?,

    @field:SerializedName("atmPinLength")
    val atmPinLength: String?,

    @field:SerializedName("branchName")
    val branchName: String?,

    @field:SerializedName("bankCode")
    val bankCode: String?,

    @field:SerializedName("bankName")
    val bankName: String?,

    @field:SerializedName("bankAccountHash")
    val bankAccountHash: String?,

    @field:SerializedName("accountNumber")
    val accountNumber: String?,

    @field:SerializedName("isPrimary")
    val isPrimary: Boolean?,

    @field:SerializedName("bankLogoUrl")
    var bankLogoUrl: String?,

    @field:SerializedName("healthStatus")
    var healthStatus: BankHealthStatus?,

    @field:SerializedName("healthStatusMessage")
    var healthStatusMessage: String?,
)
