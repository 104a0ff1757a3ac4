/*
 * Holds WebView tracing settings, storing each one through a preference-backed delegated property
 * with its own default, and exposes them through WebViewTraceConfigurations. Most reads return the
 * stored value directly. The request and store limits are instead passed through the
 * LimitConstraintApplier on every read. getEnabled combines the APM-wide switches with the stored
 * feature flag and an in-memory ready flag, and reset clears the stored values back to their
 * defaults.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

internal class WebViewTraceConfig(
    private val apmConfig: ApmConfiguration,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory
) : WebViewTraceConfigurations {

    /**
     * These defaults apply until a setter stores a value, and again after reset: 200 requests,
     * 1000 stored, feature off, 2000 ms threshold, partial view off, 0.75 percentage.
     */
    private val requestLimitPreference = preferencePropertyFactory.create("key_web_view_trace_request_limit", 200)
    private val storeLimitPreference = preferencePropertyFactory.create("key_web_view_trace_store_limit", 1000)
    private val featureEnabledPreference = preferencePropertyFactory.create("key_web_view_trace_feature_enabled", false)
    private val maxCallbackThresholdPreference = preferencePropertyFactory.create("key_web_view_trace_max_callback_threshold", 2000)
    private val partialViewEnabledPreference = preferencePropertyFactory.create("key_web_view_trace_partial_feature_enabled", false)
    private val partialViewPercentagePreference = preferencePropertyFactory.create("key_web_view_trace_partial_view_percentage", 0.75f)

    private var _requestLimit by requestLimitPreference
    private var _storeLimit by storeLimitPreference
    /**
     * The rename keeps the setter generated for this delegated private property from taking the
     * JVM signature of the public override setFeatureEnabled. The three renamed setters below
     * avoid the same clash.
     */
    @set:JvmName("storeFeatureEnabled")
    private var featureEnabled by featureEnabledPreference
    @set:JvmName("storeMaxCallbackThresholdMs")
    private var maxCallbackThresholdMs by maxCallbackThresholdPreference
    @set:JvmName("storePartialViewEnabled")
    private var partialViewEnabled by partialViewEnabledPreference
    @set:JvmName("storePartialViewPercentage")
    private var partialViewPercentage by partialViewPercentagePreference

    /**
     * Kept in memory only: it is true for each new instance and is neither persisted nor cleared
     * by reset.
     */
    private var ready: Boolean = true

    override fun getEnabled(): Boolean {
        // All four conditions must hold. For example, with APM on and tracing allowed but the
        // stored feature flag false, tracing stays off regardless of ready.
        return apmConfig.isApmEnabled() && apmConfig.isWebViewTracingAllowed() && isFeatureEnabled() && isReady()
    }

    override fun getRequestLimit(): Int {
        // Only the raw value is stored, with constraints applied at read time. For example,
        // setRequestLimit(500) stores 500, and this returns whatever applyConstraints(500) yields.
        return limitApplier.applyConstraints(getRequestLimitValue())
    }

    override fun isFeatureEnabled(): Boolean {
        return featureEnabled
    }

    override fun getStoreLimit(): Int {
        return limitApplier.applyConstraints(getStoreLimitValue())
    }

    override fun getPartialViewPercentage2(): Float {
        return partialViewPercentage
    }

    override fun getMaxCallbackThresholdMs2(): Int {
        return maxCallbackThresholdMs
    }

    private fun setRequestLimitValue(limit: Int) {
        _requestLimit = limit
    }

    private fun setStoreLimitValue(limit: Int) {
        _storeLimit = limit
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    override fun setPartialViewPercentage(percentage: Float) {
        partialViewPercentage = percentage
    }

    /**
     * Stores the raw limit without constraints; getStoreLimit applies them later on each read.
     */
    override fun setStoreLimit(limit: Int) {
        setStoreLimitValue(limit)
    }

    override fun setRequestLimit(limit: Int) {
        setRequestLimitValue(limit)
    }

    override fun setMaxCallbackThresholdMs(thresholdMs: Int) {
        maxCallbackThresholdMs = thresholdMs
    }

    override fun setPartialViewEnabled(enabled: Boolean) {
        partialViewEnabled = enabled
    }

    override fun setReady(value: Boolean) {
        ready = value
    }

    override fun isPartialViewEnabled(): Boolean {
        return partialViewEnabled
    }

    fun isReady(): Boolean {
        return ready
    }

    private fun getRequestLimitValue(): Int {
        return _requestLimit
    }

    private fun getStoreLimitValue(): Int {
        return _storeLimit
    }

    /**
     * Each clear removes a stored value so that the next read returns its default again. The
     * in-memory ready flag is unaffected.
     */
    override fun reset() {
        featureEnabledPreference.clear()
        requestLimitPreference.clear()
        storeLimitPreference.clear()
        maxCallbackThresholdPreference.clear()
        partialViewEnabledPreference.clear()
        partialViewPercentagePreference.clear()
    }
}
