/*
 * Offers cross-platform callers static entry points into APM, each passing its arguments unchanged
 * to one ApmImplementation fetched lazily from ServiceLocator.
 */
package com.instabug.apm

import com.instabug.apm.configuration.crossplatform.FeatureAvailabilityCallback
import com.instabug.apm.di.ServiceLocator

internal object InternalAPM {
    /**
     * Resolved on the first call to any method below, then reused.
     */
    private val apmImplementation: ApmImplementation by lazy {
        ServiceLocator.getApmImplementation()
    }

    /**
     * @suppress
     */
    @JvmStatic
    fun _isFeatureEnabledCP(
        feature: String,
        apiName: String,
        callback: FeatureAvailabilityCallback
    ) {
        apmImplementation.isFeatureEnabled(feature, apiName, callback)
    }

    /**
     * @suppress
     */
    @JvmStatic
    fun _isFeatureEnabledCP(feature: String, apiName: String): Boolean {
        // Synchronous variant of the callback overload above, returning availability directly.
        return apmImplementation.isFeatureEnabled(feature, apiName)
    }

    /**
     * @suppress
     */
    @JvmStatic
    fun _reportScreenLoadingCP(startTimeInMillis: Long, durationInMicro: Long, uiTraceId: Long) {
        // Start time is in milliseconds but duration in microseconds; neither is converted here.
        apmImplementation.reportScreenLoading(startTimeInMillis, durationInMicro, uiTraceId)
    }

    /**
     * @suppress
     */
    @JvmStatic
    fun _startUiTraceCP(screenName: String, microTimeStamp: Long, traceId: Long) {
        apmImplementation.startUiTrace(screenName, microTimeStamp, traceId)
    }

    /**
     * @suppress
     */
    @JvmStatic
    fun _endScreenLoadingCP(microTimeStamp: Long, uiTraceId: Long) {
        apmImplementation.endScreenLoading(microTimeStamp, uiTraceId)
    }
}
