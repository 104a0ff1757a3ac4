package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.facebook.react.bridge.ReactApplicationContext
import io.reactivex.ObservableEmitter

/**
 * Listener implementation for UPI apps list retrieval
 * 
 * @param emitter The emitter to emit the UPI apps list result
 * @param upiAppsList The base list of UPI apps
 * @param context The application context
 */
class UpiAppsListListener(
    private val emitter: ObservableEmitter<List<D11PaymentManager.UPIApp>>,
    private val upiAppsList: List<D11PaymentManager.UPIApp>,
    private val context: ReactApplicationContext,
    private val visibilityList: List<D11PaymentManager.UPIApp>,
    private val includeUnavailable: Boolean
) : ResponseListener<UpiAppsResponse> {
    /**
     * The emitter receives exactly one list before completing on Error or Complete; an error
     * yields an empty list rather than an error signal.
     */
    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            Response.Loading -> {
                // Loading state
            }

            is Response.Error -> {
                // Emit empty list and complete
                emitter.onNext(emptyList())
                emitter.onComplete()
            }

            is Response.Complete -> {
                // The base list is populated from the SDK's apps before the display list is built,
                // which reads the same base list afterwards.
                D11PaymentManager.populateUpiApps((response.data as UpiAppsResponse).upiApps, upiAppsList)

                // includeUnavailable is passed through so buildUpiAppList decides whether apps
                // that are not installed still appear in the result.
                val upiAppsWithLogo = D11PaymentManager.buildUpiAppList(context, (response.data as UpiAppsResponse).upiApps, visibilityList, upiAppsList, includeUnavailable)
                emitter.onNext(upiAppsWithLogo)
                emitter.onComplete()
            }

            else -> {
            }
        }
    }
}
