package app

import o.ExperimentManager

/**
 * An experiment client of the app: its reads go to o.ExperimentManager (the experiments the app
 * fetched and stored), its refreshes fetch again. Its info is the device's id, the key of the
 * device's override session.
 */
open class BaseExperimentClient(private val device: DeviceInfo, private val httpClient: ExperimentHttpClient) {
    open fun getHttpClient(): ExperimentHttpClient = httpClient

    fun getDevice(): DeviceInfo = device

    fun getInfo(): String = device.deviceId

    open fun isEnabled(experimentName: String): Boolean = ExperimentManager.isFeatureEnabled(experimentName)

    open fun isEnabledOrDefault(experimentName: String, defaultValue: Boolean): Boolean =
        ExperimentManager.getBoolean(experimentName, defaultValue)

    // A read without exposure is a temporary query: it pins nothing for the session.
    open fun getBooleanVariable(experimentName: String, variableName: String, trackExposure: Boolean): Boolean =
        ExperimentManager.getBoolean(experimentName, variableName, false, !trackExposure)

    open fun getStringVariable(experimentName: String, variableName: String, trackExposure: Boolean): String =
        ExperimentManager.getString(experimentName, variableName, "", !trackExposure)

    open fun getLongVariable(experimentName: String, variableName: String, trackExposure: Boolean): Long =
        ExperimentManager.getLong(experimentName, variableName, 0, !trackExposure)

    open fun getDoubleVariable(experimentName: String, variableName: String, trackExposure: Boolean): Double =
        ExperimentManager.getDouble(experimentName, variableName, 0.0, !trackExposure)

    open fun getVariables(experimentName: String): Map<String, Any> =
        ExperimentOverrides.toMap(ExperimentManager.getVariables(experimentName, null, false, false))

    open fun getJsonVariable(experimentName: String, variableName: String): Map<String, Any> =
        ExperimentOverrides.toMap(ExperimentManager.getVariables(experimentName, null, false, false)
            ?.get(variableName)?.takeIf { it.isJsonObject }?.asJsonObject)

    open fun subscribeToBundle() = ExperimentManager.refresh()

    open fun activate(experimentName: String, trackExposure: Boolean, refresh: Boolean): ExperimentVariant {
        if (refresh) ExperimentManager.refresh()
        return ExperimentVariant(experimentName,
            ExperimentOverrides.toMap(ExperimentManager.getVariables(experimentName, null, !trackExposure, false)))
    }
}
