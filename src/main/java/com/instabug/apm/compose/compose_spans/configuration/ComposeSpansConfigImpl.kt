/*
 * Holds the compose spans feature settings, keeping each flag and limit in a preference property
 * made by one of the two injected factories and reached through Kotlin property delegation. The
 * layout flag comes from the read-once factory and the others from the regular one. The limits are
 * stored exactly as set, and LimitConstraintApplier shapes them only when they are read back. The
 * enabled property ANDs the APM-wide switch with three local flags, so any one of them being false
 * turns the feature off.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

private const val KEY_COMPOSE_TRACE_FEATURE_ENABLED = "key_compose_trace_feature_enabled"
private const val KEY_COMPOSE_LAYOUT_BE_ENABLED = "key_compose_layout_be_enabled"
private const val KEY_COMPOSE_TRACE_REQUEST_LIMIT = "key_compose_trace_request_limit"
private const val KEY_COMPOSE_TRACE_STORE_LIMIT = "key_compose_trace_store_limit"

private const val DEFAULT_FEATURE_ENABLED = false
private const val DEFAULT_COMPOSE_LAYOUT_BE_ENABLED = true
private const val DEFAULT_REQUEST_LIMIT = 200
private const val DEFAULT_STORE_LIMIT = 1000

internal class ComposeSpansConfigImpl(
    private val apmConfig: ApmConfiguration,
    private val limitConstraintApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
    readOncePreferencePropertyFactory: PreferencePropertyFactory
) : ComposeSpansConfig {

    /**
     * Held only in memory rather than in a preference, starts true, and reset() does not touch it.
     */
    override var active = true

    //region Feature state
    private val featureEnabledProperty = preferencePropertyFactory.create(
        KEY_COMPOSE_TRACE_FEATURE_ENABLED,
        DEFAULT_FEATURE_ENABLED
    )
    override var featureEnabled: Boolean by featureEnabledProperty
    //endregion

    //region Compose layout BE
    // Read once per session from the read-once preference factory
    private val layoutBeEnabledProperty = readOncePreferencePropertyFactory.create(
        KEY_COMPOSE_LAYOUT_BE_ENABLED,
        DEFAULT_COMPOSE_LAYOUT_BE_ENABLED
    )
    override var composeCustomLayoutBEEnabled: Boolean by layoutBeEnabledProperty
    //endregion

    //region Request limit
    private val requestLimitProperty = preferencePropertyFactory.create(
        KEY_COMPOSE_TRACE_REQUEST_LIMIT,
        DEFAULT_REQUEST_LIMIT
    )
    /**
     * Raw stored value; callers see it only through getRequestLimit, which adds the constraints.
     */
    private var _requestLimit: Int by requestLimitProperty

    override fun setRequestLimit(limit: Int) {
        _requestLimit = limit
    }

    /**
     * Constraints run on every read instead of on write, so the stored value stays exactly what
     * setRequestLimit received.
     */
    override fun getRequestLimit(): Int =
        limitConstraintApplier.applyConstraints(_requestLimit)
    //endregion

    // region Store limit
    private val storeLimitProperty = preferencePropertyFactory.create(
        KEY_COMPOSE_TRACE_STORE_LIMIT,
        DEFAULT_STORE_LIMIT
    )
    private var _storeLimit: Int by storeLimitProperty

    override fun setStoreLimit(limit: Int) {
        _storeLimit = limit
    }

    /**
     * Same read-time constraining as getRequestLimit, applied to the stored store limit.
     */
    override fun getStoreLimit(): Int =
        limitConstraintApplier.applyConstraints(_storeLimit)
    //endregion

    override val enabled: Boolean
        get() = apmConfig.isApmEnabled() && featureEnabled && active && composeCustomLayoutBEEnabled

    /**
     * Clears the four preference-backed properties; the in-memory active flag keeps its current
     * value.
     */
    override fun reset() {
        featureEnabledProperty.clear()
        layoutBeEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
    }
}
