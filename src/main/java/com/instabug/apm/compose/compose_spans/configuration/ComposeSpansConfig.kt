package com.instabug.apm.compose.compose_spans.configuration

/**
 * Compose span settings: the remote feature flag and limits, the app's own switch ([active]) and
 * whether all of them, with APM, let spans be recorded ([enabled]).
 */
interface ComposeSpansConfig {
    var active: Boolean
    var featureEnabled: Boolean
    var composeCustomLayoutBEEnabled: Boolean
    val enabled: Boolean

    fun setRequestLimit(limit: Int)
    fun getRequestLimit(): Int
    fun setStoreLimit(limit: Int)
    fun getStoreLimit(): Int
    fun reset()
}
