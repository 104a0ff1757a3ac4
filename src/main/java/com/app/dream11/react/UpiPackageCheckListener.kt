package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.ObservableEmitter

/**
 * Listener for checking if a UPI app is available by package name
 * 
 * @param emitter The emitter to emit the availability result
 * @param packageName The package name to check for
 */
class UpiPackageCheckListener(
    private val emitter: ObservableEmitter<Boolean>,
    private val packageName: String
) : ResponseListener<UpiAppsResponse> {

    /**
     * The emitter completes only on Error or Complete; Loading and any other response leave it
     * open, so a caller waits until one of those two arrives.
     */
    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            Response.Loading -> {
                // Loading state
            }

            is Response.Error -> {
                // On error, assume the app is not available
                emitter.onNext(false)
                emitter.onComplete()
            }

            is Response.Complete -> {
                // Check if the package exists in the list of available UPI apps
                val isAvailable = (response.data as UpiAppsResponse).upiApps.any { 
                    // A null packageName on a listed app never matches, and the comparison ignores
                    // case, so "Com.X" matches "com.x".
                    it.packageName?.equals(packageName, ignoreCase = true) == true 
                }
                emitter.onNext(isAvailable)
                emitter.onComplete()
            }

            else -> {
            }
        }
    }
}
