/*
 * Resolves a JS promise with whether the UPI SDK will show an app, echoing packageName and appName
 * with isSdkFlow true.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise

/**
 * Listener for SDK-based UPI availability checking
 */
class UpiSdkAvailabilityListener(
    private val promise: Promise,
    private val packageName: String,
    private val appName: String
) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response<UpiAvailability>) {
        // Only Error and Complete settle the promise; Loading and other states leave it pending
        // for a later event.
        when (response) {
            is Response.Error -> {
                // An error resolves with isAvailable false instead of rejecting, so JS gets the
                // same map shape either way.
                promise.resolve(D11PaymentManager.toWritableMap(
                    mapOf(
                        "isSdkFlow" to true,
                        "packageName" to packageName,
                        "isAvailable" to false,
                        "appName" to appName
                    )
                ))            }

            is Response.Complete -> {
                // isAvailable is shouldShow itself.
                promise.resolve(D11PaymentManager.toWritableMap(
                    mapOf(
                        "isSdkFlow" to true,
                        "isAvailable" to (response.data as UpiAvailability).shouldShow,
                        "packageName" to packageName,
                        "appName" to appName
                    )
                ))            }

            else -> {
            }
        }
    }
}
