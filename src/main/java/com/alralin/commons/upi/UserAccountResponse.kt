/*
 * Gson fills this UPI account response by the JSON key in each SerializedName annotation,
 * including the device state and the customer mobile number.
 */
package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName

/**
 * Only vpaAccounts is declared non-nullable; every other field is nullable.
 */
data class UserAccountResponse(
    @SerializedName("vpaAccounts") val vpaAccounts: List<VpaAccount>,
    @SerializedName("status") val status: String?,
    @SerializedName("isDeviceBound") val isDeviceBound: Boolean?,
    @SerializedName("isDeviceActivated") val isDeviceActivated: Boolean?,
    @SerializedName("deviceFingerPrint") val deviceFingerPrint: String?,
    @SerializedName("customerMobileNumber") val customerMobileNumber: String?,
)
