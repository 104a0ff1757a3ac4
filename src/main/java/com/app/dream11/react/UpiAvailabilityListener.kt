/*
 * Settles one UPI app's availability as a single-element list on an Rx emitter. A response with
 * shouldShow emits the app with its first and last flags true. Otherwise
 * D11PaymentManager.checkUpiAvailability is queried with the two visibility keys, and the app is
 * emitted with its first flag false and that answer. An error emits the first flag true and the
 * last false. Every emitting path completes right after, and other states emit nothing.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import io.reactivex.ObservableEmitter

/**
 * Listener for UPI availability checking
 *
 * @param emitter The emitter to emit the UPI app availability result
 * @param upiApp The UPI app to check availability for
 */
class UpiAvailabilityListener(
    private val emitter: ObservableEmitter<List<D11PaymentManager.UPIApp>>,
    private val upiApp: D11PaymentManager.UPIApp,
    private val visibilityKey: String,
    private val paytmVisibilityKey: String
) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response<UpiAvailability>) {
        when (response) {
            is Response.Error -> {
                // On error, mark as unavailable
                val updatedUpiApp = D11PaymentManager.UPIApp(
                    true,
                    upiApp.packageName,
                    upiApp.appName,
                    false
                )
                emitter.onNext(listOf(updatedUpiApp))
                emitter.onComplete()
            }

            is Response.Complete -> {
                val availabilityData = response.data as UpiAvailability

                // shouldShow picks the branch: true settles at once, false defers to the
                // asynchronous fallback.
                if (availabilityData.shouldShow) {
                    // App is available via SDK
                    val updatedUpiApp = D11PaymentManager.UPIApp(
                        true,
                        upiApp.packageName,
                        upiApp.appName,
                        true
                    )
                    emitter.onNext(listOf(updatedUpiApp))
                    emitter.onComplete()
                } else {
                    // Not shown via the SDK: check availability separately
                    D11PaymentManager.checkUpiAvailability(
                        upiApp.packageName, visibilityKey, paytmVisibilityKey
                    ).subscribe { isAvailable ->
                        val updatedUpiApp = D11PaymentManager.UPIApp(
                            false,
                            upiApp.packageName,
                            upiApp.appName,
                            isAvailable
                        )
                        // Emission waits for the fallback's value, so the observable completes
                        // only after that check; the Disposable returned by subscribe is not kept.
                        emitter.onNext(listOf(updatedUpiApp))
                        emitter.onComplete()
                    }
                }
            }

            else -> {
            }
        }
    }
}
