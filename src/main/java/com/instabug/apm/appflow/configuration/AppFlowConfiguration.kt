package com.instabug.apm.appflow.configuration

/**
 * The app flow feature's settings as the backend last sent them; [enabled] also requires APM
 * itself to be on.
 */
interface AppFlowConfiguration {
    var featureEnabled: Boolean
    var attributesEnabled: Boolean
    var attributesStoreLimit: Int
    var idlingTimeThresholdMs: Int
    var requestLimit: Int
    var storeLimit: Int
    val enabled: Boolean

    fun reset()
}
