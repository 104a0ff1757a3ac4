package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.facebook.react.bridge.Promise

/**
 * Listener for getting UPI app info by package name
 * Returns the app info to JavaScript
 * 
 * @param promise The Promise to resolve
 * @param packageName The package name to get info for
 * @param appName The app name passed from JavaScript
 */
class UpiAppInfoListener(
    private val promise: Promise,
    private val packageName: String,
    private val appName: String
) : ResponseListener<UpiAppsResponse> {

    /**
     * The promise settles only on Error or Complete and is never rejected; an error still
     * resolves, with isAvailable false.
     */
    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            Response.Loading -> {
                // Loading state
            }

            is Response.Error -> {
                // On error, resolve with isAvailable = false
                promise.resolve(D11PaymentManager.toWritableMap(mapOf(
                    "isSdkFlow" to false,
                    "isAvailable" to false,
                    "packageName" to packageName,
                    "appName" to appName
                )))
            }

            is Response.Complete -> {
                // Check if the package exists in the list of available UPI apps
                val foundApp = (response.data as UpiAppsResponse).upiApps.find { 
                    // Matching ignores case; foundApp is used only for its presence, so the first
                    // match among duplicates decides nothing beyond availability.
                    it.packageName.equals(packageName, ignoreCase = true) 
                }
                val isAvailable = foundApp != null
                // The map always carries isSdkFlow false, marking this as the non-SDK lookup, so
                // JavaScript can tell it apart from the SDK listener's results.
                promise.resolve(D11PaymentManager.toWritableMap(mapOf(
                    "packageName" to packageName,
                    "isSdkFlow" to false,
                    "isAvailable" to isAvailable,
                    "appName" to appName
                )))
            }
        }
    }
}
