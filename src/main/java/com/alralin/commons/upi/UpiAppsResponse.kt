/*
 * Holds a mutable list of UPI apps in one upiApps property.
 */
package com.alralin.commons.upi

data class UpiAppsResponse(
    val upiApps: ArrayList<UpiApp>
)
