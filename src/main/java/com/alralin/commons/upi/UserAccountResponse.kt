package com.alralin.commons.upi

import o.`ResourcesCompat$Api23Impl`

/**
 * Each field maps to the JSON key named in its annotation, so renaming a property keeps the wire
 * format. Only vpaAccounts is non-null; an absent list must not reach here.
 */
data class UserAccountResponse(
    @`ResourcesCompat$Api23Impl`(`$values` = "vpaAccounts") val vpaAccounts: List<VpaAccount>,
    @`ResourcesCompat$Api23Impl`(`$values` = "status") val status: String?,
    @`ResourcesCompat$Api23Impl`(`$values` = "isDeviceBound") val isDeviceBound: Boolean?,
    @`ResourcesCompat$Api23Impl`(`$values` = "isDeviceActivated") val isDeviceActivated: Boolean?,
    @`ResourcesCompat$Api23Impl`(`$values` = "deviceFingerPrint") val deviceFingerPrint: String?,
    @`ResourcesCompat$Api23Impl`(`$values` = "customerMobileNumber") val customerMobileNumber: String?,
)
