/*
 * Holds the app flow settings, each persisted through a preference-backed property with its own
 * key and default, and exposes them as AppFlowConfiguration. Request and store limits are stored
 * raw and pass through the limit applier on every read, so a caller can read back a different
 * number from the one it set. The enabled value combines the APM-wide switch with the stored
 * feature flag. Calling reset clears all six stored properties, so later reads return the
 * defaults.
 */
package com.instabug.apm.appflow.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

internal class AppFlowConfigurationStore(
    private val apmConfiguration: ApmConfiguration,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory
) : AppFlowConfiguration {
    /**
     * Each property object is kept beside its delegate so that reset can clear it.
     */
    private val featureEnabledProperty = preferencePropertyFactory.create(FEATURE_ENABLED_PREF_KEY, DEFAULT_FEATURE_ENABLED)
    override var featureEnabled: Boolean by featureEnabledProperty

    private val attributesEnabledProperty = preferencePropertyFactory.create(FLOW_ATTRIBUTES_ENABLED_PREF_KEY, DEFAULT_FLOW_ATTRIBUTES_ENABLED)
    override var attributesEnabled: Boolean by attributesEnabledProperty

    private val requestLimitProperty = preferencePropertyFactory.create(REQUEST_LIMIT_PREF_KEY, DEFAULT_REQUEST_LIMIT)
    /**
     * Holds the raw stored request limit. Outside callers reach it only through requestLimit,
     * which applies the constraints.
     */
    private var _requestLimit by requestLimitProperty

    private val storeLimitProperty = preferencePropertyFactory.create(STORE_LIMIT_PREF_KEY, DEFAULT_STORE_LIMIT)
    /**
     * Holds the raw stored store limit. Like the request limit, it is constrained only when read
     * through storeLimit.
     */
    private var _storeLimit by storeLimitProperty

    private val attributesStoreLimitProperty = preferencePropertyFactory.create(FLOW_ATTRIBUTES_STORE_LIMIT_PREF_KEY, DEFAULT_FLOW_ATTRIBUTES_STORE_LIMIT)
    override var attributesStoreLimit: Int by attributesStoreLimitProperty

    private val idlingTimeThresholdProperty = preferencePropertyFactory.create(IDLE_TIME_THRESHOLD_PREF_KEY, DEFAULT_IDLE_TIME_THRESHOLD_MS)
    override var idlingTimeThresholdMs: Int by idlingTimeThresholdProperty

    override var requestLimit: Int
        get() = limitApplier.applyConstraints(readRequestLimit())
        set(value) {
            // Writes the value unconstrained. The limit applier runs on each read in the getter,
            // not here.
            writeRequestLimit(value)
        }

    override var storeLimit: Int
        get() = limitApplier.applyConstraints(readStoreLimit())
        set(value) {
            writeStoreLimit(value)
        }

    /**
     * APM being disabled always wins. With featureEnabled stored as true but APM off, this returns
     * false.
     */
    override val enabled: Boolean
        get() = apmConfiguration.isApmEnabled() && featureEnabled

    /**
     * Clears exactly the six properties built above, so each getter falls back to its companion
     * default.
     */
    override fun reset() {
        featureEnabledProperty.clear()
        attributesEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        attributesStoreLimitProperty.clear()
        idlingTimeThresholdProperty.clear()
    }

    private fun writeRequestLimit(value: Int) {
        _requestLimit = value
    }

    private fun writeStoreLimit(value: Int) {
        _storeLimit = value
    }

    private fun readRequestLimit(): Int = _requestLimit

    private fun readStoreLimit(): Int = _storeLimit

    companion object {
        private const val FEATURE_ENABLED_PREF_KEY = "key_app_flows_feature_enabled"
        private const val FLOW_ATTRIBUTES_ENABLED_PREF_KEY = "key_app_flow_attributes_enabled"
        private const val REQUEST_LIMIT_PREF_KEY = "key_app_flows_request_limit"
        private const val STORE_LIMIT_PREF_KEY = "key_app_flows_store_limit"
        private const val FLOW_ATTRIBUTES_STORE_LIMIT_PREF_KEY = "key_app_flow_attributes_store_limit"
        private const val IDLE_TIME_THRESHOLD_PREF_KEY = "key_app_flows_idling_time_threshold_ms"

        /**
         * With this default, flows stay disabled until a stored value turns the feature on.
         */
        private const val DEFAULT_FEATURE_ENABLED = false
        private const val DEFAULT_FLOW_ATTRIBUTES_ENABLED = true
        private const val DEFAULT_REQUEST_LIMIT = 200
        private const val DEFAULT_STORE_LIMIT = 1_000
        private const val DEFAULT_FLOW_ATTRIBUTES_STORE_LIMIT = 5
        /**
         * This is 60 seconds. The handler in this document treats a gap between start and end time
         * greater than this as exceeding the idle threshold.
         */
        private const val DEFAULT_IDLE_TIME_THRESHOLD_MS = 60_000
    }
}
